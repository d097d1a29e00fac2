/*
 * Binds the slip's view state to a bottom sheet and a navigation host. The sheet's collapsed or
 * expanded state decides the banner, the back handling and the swipe reset, while contentViewState
 * picks the navigation route. Opening and closing both move the sheet in a coroutine and report an
 * action tagged with the current tab. Tab, keyboard and suggested-stake clicks are forwarded to
 * onAction.
 */
package com.jaldavex.feature.galsavex.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.alritor.AlriTorComponent
import app.betting.model2.InteractionType
import app.galsavex.header.GalsaVexHeaderComponent
import app.galsavex.tab.GalsaVexTabContainer
import app.pelsatro.TabKind
import com.jaldavex.feature.galsavex.ui.keyboard.CustomKeyboard
import kotlinx.coroutines.launch

/**
 * The slip drawn in the bottom sheet: the banner that opens it while collapsed, the header that
 * closes it, the tabs, the screen of the current slip content (single, multiple, system or the
 * edition of a placed bet) and the stake keyboard. The sheet has no gestures: it opens and closes
 * only through the banner and the header.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun GalsaVexSheetContent(
    viewState: GalsaVexViewState,
    scaffoldState: BottomSheetScaffoldState,
    sheetFraction: Float,
    onAction: (GalsaVexAction) -> Unit,
    factories: GalsaVexFactories,
    modifier: Modifier,
    showBanner: Boolean,
    onSheetPositioned: (IntOffset) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    val resetSwipe = remember { mutableStateOf(false) }
    val sheetState = scaffoldState.bottomSheetState
    // An index outside the tab list, such as -1, falls back to TabKind.NONE through getOrNull
    // instead of throwing.
    val selectedTab = viewState.tabViewState.tabs.getOrNull(viewState.tabViewState.selectedTabIndex)?.tab ?: TabKind.NONE
    // The expand animation is launched and Open is reported at once, without waiting for the
    // animation to finish.
    val open = {
        scope.launch { sheetState.expand() }
        onAction(GalsaVexAction.Open(InteractionType.CLICK, selectedTab))
    }
    val close = {
        scope.launch { sheetState.collapse() }
        onAction(GalsaVexAction.Close(InteractionType.CLICK, selectedTab))
    }
    // A collapsed slip closes the swiped cards.
    LaunchedEffect(sheetState.isCollapsed) { resetSwipe.value = sheetState.isCollapsed }
    // Back closes the sheet only while it is expanded. When the sheet is collapsed, the press goes
    // to the next handler.
    BackHandler(enabled = sheetState.isExpanded) { close() }
    // Keyed on contentViewState, so the route is recomputed only when the content changes.
    LaunchedEffect(viewState.contentViewState) {
        // The singletons compare by type. GalsaVexSingle and any state not listed fall to the
        // single route.
        val route = when (viewState.contentViewState) {
            GalsaVexContentViewState.GalsaVexMultiple.INSTANCE -> MultipleGalsaVexDestination.INSTANCE.route
            GalsaVexContentViewState.GalsaVexSystem.INSTANCE -> SystemGalsaVexDestination.INSTANCE.route
            GalsaVexContentViewState.PelmeVo.INSTANCE -> PelmeVoDestination.INSTANCE.route
            else -> SingleGalsaVexDestination.INSTANCE.route
        }
        // On the first run with a single slip, the start destination already matches, so nothing
        // is navigated.
        if (navController.currentDestination?.route != route) {
            // Popping inclusively up to the graph id empties the back stack first, so only the
            // current slip screen stays on it.
            navController.navigate(route) { popUpTo(navController.graph.id) { inclusive = true } }
        }
    }

    Surface(modifier = modifier, color = MaterialTheme.colors.surface) {
        Column {
            // The banner is composed only while the sheet is collapsed, and showBanner then
            // decides whether it shows. Tapping it expands the sheet.
            if (sheetState.isCollapsed) {
                AlriTorComponent(
                    topPadding = sheetFraction,
                    modifier = Modifier.fillMaxWidth().clickable { open() },
                    shown = showBanner,
                )
            }
            GalsaVexHeaderComponent(progress = sheetFraction, onCloseButtonClick = { close() })
            GalsaVexTabContainer(viewState.tabViewState, { tab -> onAction(GalsaVexAction.TabClick(tab)) })
            NavHost(
                navController = navController,
                startDestination = SingleGalsaVexDestination.INSTANCE.route,
                modifier = Modifier
                    .weight(1f)
                    .onGloballyPositioned {
                        // Reports the content area's horizontal centre and top edge, in window
                        // coordinates, each time it is laid out. Fractions are truncated by toInt.
                        val bounds = it.boundsInWindow()
                        onSheetPositioned(IntOffset(bounds.center.x.toInt(), bounds.top.toInt()))
                    },
            ) {
                // Every destination gets the same resetSwipe state, so collapsing the sheet
                // reaches whichever screen is shown.
                galsaVexSingleDestination(factories.galsaVexSingleViewModelFactory, resetSwipe)
                galsaVexMultipleDestination(resetSwipe, factories.galsaVexMultipleViewModelFactory)
                galsaVexSystemDestination(resetSwipe, factories.galsaVexSystemViewModelFactory)
                pelmeVoDestination(factories.pelmeVoViewModelFactory, resetSwipe)
            }
            // The keyboard sits below the NavHost. The NavHost carries the weight, so it shrinks
            // to make room, and the keyboard's clicks carry the selected tab.
            if (viewState.keyboardViewState.isVisible) {
                CustomKeyboard(
                    viewState.keyboardViewState,
                    { key -> onAction(KeyboardClicked(key, selectedTab)) },
                    { stake -> onAction(SuggestedStakeClicked(stake, selectedTab)) },
                )
            }
        }
    }
}
