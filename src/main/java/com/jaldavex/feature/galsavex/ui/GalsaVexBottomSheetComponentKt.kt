/*
 * Hosts a sheet in a Material BottomSheetScaffold over the screen content and draws modal dialogs
 * after it, all driven by the caller's view states. The peek height comes from alriTorViewState,
 * showBanner and hideGalsaVex, is animated, and is exposed as a semantics flag. A 0–1 fraction
 * derived from the sheet state shrinks the corner radius and is reported through scrollFraction.
 * Changes of the sheet's target value become Collapsed/Expanded actions and swap the status bar
 * appearance, while openGalsaVex starts a programmatic expand that is acknowledged with
 * ResetOpenGalsaVex.
 */
package com.jaldavex.feature.galsavex.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapView
import com.jaldavex.compose.extensions.IfVisible
import com.jaldavex.compose.extensions.testIdentifier
import com.jaldavex.compose.findActivity
import com.jaldavex.compose.widget.list.LocalListBottomPadding
import com.jaldavex.feature.alritor.ui.AlriTorViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import common.R as CommonR
import beterror.BetErrorModal
import betting2.Visibility
import galsavex.ui.balance.BalanceErrorModal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import compose.text.stringResourceWithPreview as localizedStringResource
import androidx.compose.ui.unit.IntOffset
import feature.tax.TaxInfoComponent
import galsavex.feature.reoffer.ReOfferDialogComponent

/**
 * Peek height used while the banner shows; it also becomes the list bottom padding in that case.
 */
internal val bannerVisiblePeekHeight = 144.dp

/**
 * Share of the caller's peek height that the banner height replaces, and the list bottom padding
 * when no banner shows.
 */
private val bannerHiddenPeekHeight = 64.dp

/**
 * Semantics key carrying whether the sheet currently has a non-zero peek height, so the tree can
 * be queried for it.
 */
private val alriTorVisibleKey = SemanticsPropertyKey<Boolean>(name = "AlriTorVisible")

/**
 * Delegates to alriTorVisibleKey, so setting this inside a semantics block stores the Boolean
 * under that key.
 */
internal var SemanticsPropertyReceiver.alriTorVisible
    by alriTorVisibleKey

/**
 * Maps the sheet state to a 0 (collapsed) to 1 (expanded) fraction, with the cases checked in
 * order: fully collapsed, fully expanded, moving with Collapsed as target, then the rest.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun BottomSheetScaffoldState.bottomSheetFraction(alriTorViewState: AlriTorViewState): Float {
    val currentState = bottomSheetState.currentValue
    val targetState = bottomSheetState.targetValue
    // Progress is read with target as "from" and current as "to", and each case below reads it in
    // that direction.
    val progress = bottomSheetState.progress(from = targetState, to = currentState)

    // Counts as fully collapsed when both values are Collapsed and progress is below 0.001 or
    // exactly 1. A Hidden alriTorViewState also counts, whatever the progress.
    val isFullyCollapsed =
        targetState == BottomSheetValue.Collapsed && currentState == BottomSheetValue.Collapsed && (progress < 0.001f || progress == 1f || alriTorViewState is AlriTorViewState.Hidden)
    val isFullyExpanded = targetState == BottomSheetValue.Expanded && currentState == BottomSheetValue.Expanded
    // Reached only after isFullyCollapsed fails, so in effect progress lies in [0.001, 1) and
    // alriTorViewState is not Hidden.
    val isAnimatingUp = targetState == BottomSheetValue.Collapsed && currentState == BottomSheetValue.Collapsed && progress >= 0.001f
    val isAnimatingDown = targetState == BottomSheetValue.Collapsed && currentState == BottomSheetValue.Expanded

    val alpha: Float = when {
        isFullyCollapsed -> 0f
        isFullyExpanded -> 1f
        // Example: current Expanded, target Collapsed, progress 0.4, giving 0.4.
        isAnimatingUp || isAnimatingDown -> progress
        else -> 1f - progress // collapsing or opening
    }
    return alpha
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalsaVexBottomSheetComponent(
    galsaVexViewState: GalsaVexViewState,
    alriTorViewState: AlriTorViewState,
    peekHeight: Dp,
    scrollFraction: (Float) -> Unit,
    galsaVexFactories: GalsaVexFactories,
    handleGalsaVexAction: (GalsaVexAction) -> Unit,
    modifier: Modifier = Modifier,
    onSheetStateChange: (IntOffset) -> Unit = {},
    showBanner: Boolean = false,
    content: @Composable (PaddingValues) -> Unit
) {
    val scope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
            initialValue = BottomSheetValue.Collapsed
        )
    )
    // Re-created when alriTorViewState changes, because the Hidden check inside
    // bottomSheetFraction depends on it.
    val sheetFraction by remember(alriTorViewState) {
        derivedStateOf { bottomSheetScaffoldState.bottomSheetFraction(alriTorViewState) }
    }
    // When the banner is shown, the peek height is enlarged so the banner stays visible above the sheet.
    val finalPeekHeight by remember(peekHeight, alriTorViewState, showBanner) {
        derivedStateOf {
            when {
                // Hidden removes the peek entirely, taking precedence over the banner.
                alriTorViewState == AlriTorViewState.Hidden -> 0.dp
                // Example: peekHeight 80dp with the banner gives 80 - 64 + 144 = 160dp. Below 64dp
                // the banner is ignored, so the subtraction cannot go negative.
                showBanner && peekHeight >= bannerHiddenPeekHeight -> peekHeight - bannerHiddenPeekHeight + bannerVisiblePeekHeight
                else -> peekHeight
            }
        }
    }
    // Peek height changes glide over 150 ms instead of jumping, and the later checks read this
    // animated value.
    val animatedPeekHeight by animateDpAsState(
        targetValue = finalPeekHeight,
        animationSpec = tween(durationMillis = 150, easing = LinearOutSlowInEasing),
        label = "GalsaVexSheetPeekAnimation"
    )
    // hideGalsaVex forces 0dp immediately, skipping the animation.
    val sheetPeekHeight by remember(galsaVexViewState.hideGalsaVex) {
        derivedStateOf {
            if (galsaVexViewState.hideGalsaVex) {
                0.dp
            } else {
                animatedPeekHeight
            }
        }
    }
    // Lets the SideEffect always call the latest scrollFraction lambda without restarting
    // anything.
    val currentScrollFraction by rememberUpdatedState(scrollFraction)

    // Runs after every successful recomposition. It reports the live sheet fraction only while
    // zalnoVikViewState is Gone, and otherwise reports 1.
    SideEffect {
        if (galsaVexViewState.zalnoVikViewState is Visibility.Gone) {
            currentScrollFraction(sheetFraction)
        } else {
            currentScrollFraction(1f)
        }
    }

    val window = LocalContext.current.findActivity()?.window
    if (window != null) {
        // Captured once, on first composition, as the appearance to restore on collapse.
        var storedAppearanceLightStatusBars by remember {
            mutableStateOf(WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars)
        }
        // snapshotFlow also emits the initial Collapsed target. So on start, Collapsed is
        // dispatched and the stored appearance is re-applied before any user interaction.
        LaunchedEffect(bottomSheetScaffoldState.bottomSheetState) {
            snapshotFlow { bottomSheetScaffoldState.bottomSheetState.targetValue }
                .distinctUntilChanged()
                .collectLatest { sheetValue ->
                    when (sheetValue) {
                        // Collapsed is sent as soon as the target changes, so it can arrive before
                        // the animation ends.
                        BottomSheetValue.Collapsed -> {
                            handleGalsaVexAction(GalsaVexAction.Collapsed)
                            // And we restore the previous appearance.
                            WindowInsetsControllerCompat(window, window.decorView)
                                .isAppearanceLightStatusBars = storedAppearanceLightStatusBars
                        }
                        BottomSheetValue.Expanded -> {
                            // Expanded is sent before the status bar appearance is saved and
                            // overridden.
                            handleGalsaVexAction(GalsaVexAction.Expanded)
                            // We get the current appearance to make sure it's not lost when the bottom sheet is closed.
                            storedAppearanceLightStatusBars =
                                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars
                            // Then, while the sheet is opened, we ensure that status bar is dark,
                            // no matter what the previously cached appearance is.
                            WindowInsetsControllerCompat(window, window.decorView)
                                .isAppearanceLightStatusBars = false
                        }
                    }
                }
        }
    }

    // Example: fraction 0 gives 16dp, 0.5 gives 8dp, and 1 gives square corners.
    val sheetCornerRadius by remember(sheetFraction) {
        derivedStateOf { (16 * (1 - sheetFraction)).dp }
    }
    // Published through LocalListBottomPadding so lists in the content can clear the peeking
    // sheet.
    val listBottomPadding by remember(showBanner, alriTorViewState) {
        derivedStateOf {
            when {
                alriTorViewState == AlriTorViewState.Hidden -> 0.dp
                showBanner -> bannerVisiblePeekHeight
                else -> bannerHiddenPeekHeight
            }
        }
    }

    // The padding provider wraps the whole scaffold, so both the sheet content and the screen
    // content see it.
    CompositionLocalProvider(LocalListBottomPadding provides listBottomPadding) {
        BottomSheetScaffold(
            sheetContent = {
                GalsaVexSheetContent(
                    galsaVexViewState,
                    bottomSheetScaffoldState,
                    sheetFraction,
                    handleGalsaVexAction,
                    galsaVexFactories,
                    Modifier.fillMaxSize(),
                    showBanner,
                    { size ->
                        handleGalsaVexAction(GalsaVexAction.OddsLocation(size))
                        // Each reported offset goes first to the action handler as OddsLocation,
                        // then to the caller.
                        onSheetStateChange(size)
                    }
                )
            },
            modifier = modifier
                .fillMaxSize()
                .semantics {
                    // Reads the final peek height, so hideGalsaVex or a Hidden state both report
                    // false.
                    alriTorVisible = sheetPeekHeight > 0.dp
                }
                .testIdentifier("GalsaVexBottomSheet"),
            scaffoldState = bottomSheetScaffoldState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius),
            sheetElevation = if (showBanner) 0.dp else BottomSheetScaffoldDefaults.SheetElevation,
            sheetBackgroundColor = Color.Transparent,
            sheetPeekHeight = sheetPeekHeight,
            backgroundColor = Color.Transparent,
            content = content
        )
    }

    // The effect is composed only once the peek height has reached at least the requested one. If
    // it drops below that, the effect leaves composition and onDispose cancels any running expand.
    if (sheetPeekHeight >= peekHeight) {
        DisposableEffect(galsaVexViewState.openGalsaVex) {
            // User drags cannot open the sheet because gestures are disabled above, so this
            // expand() is this function's only way to open it.
            val job = if (galsaVexViewState.openGalsaVex) {
                scope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
            } else {
                null
            }
            // invokeOnCompletion also fires when the job is cancelled, so the open request is
            // reset whether or not the sheet finished expanding.
            job?.invokeOnCompletion { handleGalsaVexAction(GalsaVexAction.ResetOpenGalsaVex) }

            onDispose {
                // Runs when openGalsaVex changes or the effect leaves composition, stopping an
                // expand still in progress.
                job?.cancel()
            }
        }
    }

    // Dialogs are drawn after the scaffold so they appear above the sheet. Each one reports user
    // choices only through handleGalsaVexAction.
    IfVisible<com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewState>(galsaVexViewState.zalnoVikViewState) { recap ->
        GalsaVexRecapView(
            recap,
            { handleGalsaVexAction(GalsaVexAction.ShareRecap) },
            { handleGalsaVexAction(GalsaVexAction.ZalnoVikKeepSelections) },
            { handleGalsaVexAction(GalsaVexAction.HideZalnoVik(recap.numberOfPlacedSelections)) },
            modifier,
            { handleGalsaVexAction(GalsaVexAction.ZalnoVikExpanded) }
        )
    }
    // The error's confirm button sends the payload's error back with ErrorConfirmed, while a
    // dismiss only hides the dialog.
    IfVisible<BetErrorModal>(galsaVexViewState.genericErrorDialogViewState) { errorModal ->
        BasicModal(
            modalViewState = errorModal.modal,
            onUpButtonClick = { handleGalsaVexAction(GalsaVexAction.ErrorConfirmed(errorModal.error)) },
            onDismissRequest = { handleGalsaVexAction(GalsaVexAction.HideDialog) }
        )
    }
    // Accept and refuse are the re-offer dialog's only two outcomes, each reported as its own
    // action.
    IfVisible<galsavex.feature.reoffer.ReOfferViewState>(galsaVexViewState.reOfferViewState) { reOffer ->
        ReOfferDialogComponent(
            reOffer,
            { handleGalsaVexAction(GalsaVexAction.ReOfferAccepted) },
            { handleGalsaVexAction(GalsaVexAction.ReOfferRefused) }
        )
    }
    // The close button and an outside dismiss send the same action, so the modal closes the same
    // way either way.
    IfVisible<feature.tax.TaxInfoViewState>(galsaVexViewState.cydeRioState) { cydeRioState ->
        BasicModal(
            modalViewState = ModalContent.BasicContentModal(
                cydeRioState.title,
                ModalButton.PrimaryModalButton(localizedStringResource(CommonR.string.close, "Close"))
            ),
            content = { _ ->
                TaxInfoComponent(cydeRioState, Modifier.testIdentifier("GalsaVexCydeRioContainer"))
            },
            onUpButtonClick = { handleGalsaVexAction(GalsaVexAction.DissmisTaxModal) },
            onDismissRequest = { handleGalsaVexAction(GalsaVexAction.DissmisTaxModal) }
        )
    }

    // Unlike the dialogs above, this one is gated by a plain Boolean flag, and its confirm and
    // dismiss send separate actions.
    if (galsaVexViewState.shouldShowBalanceErrorModal) {
        BalanceErrorModal(
            { handleGalsaVexAction(GalsaVexAction.ValidateBalanceErrorModal) },
            { handleGalsaVexAction(GalsaVexAction.DismissBalanceErrorModal) }
        )
    }

    // Both the close button and a dismiss send HideDialog, the same action the generic error
    // dialog uses on dismiss.
    if (galsaVexViewState.insuranceBetModalVisible) {
        BasicModal(
            modalViewState = ModalContent.BasicModal(
                localizedStringResource(R.string.betting_slip_insurance_popup_title, "Assurer mon combin\u00e9"),
                AnnotatedString(localizedStringResource(R.string.betting_slip_insurance_popup_content, "Content")),
                ModalButton.PrimaryModalButton(localizedStringResource(CommonR.string.close, "Fermer"))
            ),
            onUpButtonClick = { handleGalsaVexAction(GalsaVexAction.HideDialog) },
            onDismissRequest = { handleGalsaVexAction(GalsaVexAction.HideDialog) }
        )
    }
}
