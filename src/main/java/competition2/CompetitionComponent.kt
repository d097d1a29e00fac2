/*
 * Wires the regular competition view model to a Compose column and a nested NavHost. State from
 * stateFlow decides what the column draws, user actions go back through dispatch, and one-shot
 * effects switch tabs or open bottom sheets. The two tab pages are destinations in the NavHost and
 * share navArguments. Each page reports its filter chips through setFiltersComponent into a
 * remembered slot that the column draws above the NavHost. Tab changes reach the NavHost both from
 * Navigate effects and from state.selectedTab. showTab skips a route that is already current, so
 * these two paths never push the same page twice.
 */
package competition2

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.extensions.isDarkMode
import app.extensions.showInActivityOrThrow
import app.text.style.Spacing
import com.jaldavex.compose.currentComponentActivity
import com.jaldavex.compose.extensions.IfNotNull
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogDestinationArgs
import com.jaldavex.feature.norvalio.ui.NorvaLioBottomSheet
import com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoDestination
import com.jaldavex.offer.competition.ui.regularcompetition.events.priroRoDestination
import com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightDestination
import com.jaldavex.offer.competition.ui.regularcompetition.outrights.competitionOutrightDestination
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionEffect
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionTab
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModel
import com.jaldavex.offer.match.ui.MatchDestinationArgs
import com.jaldavex.tactics.tabs.TabItem
import com.jaldavex.tactics.tabs.TabRow
import com.jaldavex.tactics.tabs.TabRowViewState
import com.jaldavex.toolbar.R as ToolbarR
import competition.header.CompetitionHeaderComponent
import kotlinx.collections.immutable.toImmutableList
import mission.banner.MissionBannerComponent
import mission.banner.MissionBannerState
import theme.headerBackground
import ui.WidgetWebView
import widget.config.BottomSheetConfiguration
import widget.config.ThemeConfigurable

/**
 * A regular competition's page: the mission banner, the competition header (a tap opens the
 * season ranking), the Events / Outright tabs when the competition has both, the selected tab's
 * filters, and the tab's page in a nested navigation graph.
 */
@Composable
fun CompetitionComponent(
    viewModel: RegularCompetitionViewModel,
    navArguments: Bundle?,
    displaySuspendedOddsInfo: () -> Unit,
    displayMultiplusInfo: () -> Unit,
    displayCashoutInfo: () -> Unit,
    displayMarketInfo: (MarketTooltipDialogDestinationArgs) -> Unit,
    goToMatch: (MatchDestinationArgs) -> Unit,
) {
    // collectAsState recomposes the screen on each new state, and every branch below reads this
    // snapshot.
    val state by viewModel.stateFlow.collectAsState()
    // The controller is remembered, so the nested graph and its back stack survive recomposition.
    val navController = rememberNavController()
    // The effect handler below shows its sheets in this activity.
    val activity = currentComponentActivity()
    // Each tab's page hands up its filter chips; they are drawn above the page.
    var filters by remember { mutableStateOf<(@Composable () -> Unit)?>(null) }

    // The widget sheet casts the activity to FragmentActivity outright, so any other activity
    // throws there. The mission rules sheet is simply not shown in that case.
    viewModel.observeViewEffects { effect ->
        when (effect) {
            is RegularCompetitionEffect.Navigate -> navController.showTab(effect.tab)
            is RegularCompetitionEffect.DisplayBottomSheetWidget ->
                showWidgetSheet(activity as FragmentActivity, effect.configuration)
            // The view model's presenter has stored the mission's rules; the sheet shows them.
            is RegularCompetitionEffect.ShowMissionRules -> {
                (activity as? FragmentActivity)?.let {
                    // A new sheet is created on each ShowMissionRules effect and shown under a
                    // fixed tag.
                    NorvaLioBottomSheet.create().showInActivityOrThrow(it, "NorvaLioBottomSheet")
                }
            }
        }
    }
    // An outright-only competition opens on its Outright tab without a Navigate effect.
    LaunchedEffect(state.selectedTab) {
        // This also runs on first composition. When selectedTab is Events at that point, its route
        // equals the start destination and showTab makes no navigation call.
        navController.showTab(state.selectedTab)
    }

    // The top padding equals the toolbar's header height, so the column starts below the space the
    // header takes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(ToolbarR.dimen.header_height))
    ) {
        // The rules callback only dispatches ShowMissionRules; the sheet opens when the view model
        // answers with the matching effect handled above.
        state.missionBannerVisibility.onVisible<MissionBannerState> { banner ->
            MissionBannerComponent(
                banner,
                { viewModel.dispatch(CompetitionAction.CloseBanner) },
                { viewModel.dispatch(CompetitionAction.ShowMissionRules) },
                Modifier.fillMaxWidth()
            )
        }
        // Without a header in state nothing is drawn. With one, taps are ignored unless hasSeason
        // holds, so a competition without a season never dispatches ClickOnRankings. clickable and
        // background come before padding, so the whole padded area is tappable and coloured.
        IfNotNull(state.competitionHeader) { header ->
            CompetitionHeaderComponent(
                viewState = header,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = state.hasSeason) { viewModel.dispatch(CompetitionAction.ClickOnRankings) }
                    .background(MaterialTheme.colors.headerBackground)
                    .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value)
            )
        }
        // When showRegularTabs is false no tab row is drawn, and the page shown is whichever tab
        // selectedTab names.
        if (state.showRegularTabs) {
            // Pages use each entry's index and enum name. onPageSelect maps the index back through
            // entries, so each index must equal its entry's position: selecting index 1 dispatches
            // SelectTab(entries[1]).
            TabRow(
                viewState = TabRowViewState(
                    pages = RegularCompetitionTab.entries.map { TabItem.RawTab(index = it.index, title = it.name) }
                        .toImmutableList(),
                    initialPage = state.selectedTab.index,
                ),
                onPageCreate = CompetitionComposables.tabsContent,
                onPageSelect = { tab -> viewModel.dispatch(CompetitionAction.SelectTab(RegularCompetitionTab.entries[tab.index])) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The slot is null until a page reports its chips. It keeps the last reported chips until
        // another page replaces them.
        filters?.invoke()
        // The graph is built with the Events page as start destination; showTab swaps pages by
        // route afterwards.
        NavHost(navController = navController, startDestination = PriroRoDestination.INSTANCE.route) {
            // Both destinations write into the same filters slot, so the current page decides the
            // chips; onBackToTop does nothing on this screen.
            priroRoDestination(
                showFilters = false,
                defaultArgs = navArguments,
                setFiltersComponent = { filters = it },
                goToSuspendedOddsExplain = displaySuspendedOddsInfo,
                goToMatchDetails = goToMatch,
                onBackToTop = {},
            )
            // Only this page gets the market, multiplus and cashout callbacks, and
            // isOfferScreenActive is fixed to true.
            competitionOutrightDestination(
                isOfferScreenActive = true,
                args = navArguments,
                setFiltersComponent = { filters = it },
                displayMarketInfo = displayMarketInfo,
                displaySuspendedOddsInfo = displaySuspendedOddsInfo,
                displayMultiplusInfo = displayMultiplusInfo,
                displayCashoutInfo = displayCashoutInfo,
                onBackToTop = {},
            )
        }
    }
}

/** Shows the tab's page in place of the other one. */
private fun NavHostController.showTab(tab: RegularCompetitionTab) {
    // The when has no else branch, so a new RegularCompetitionTab entry fails to compile until it
    // gets a route here.
    val route = when (tab) {
        RegularCompetitionTab.Events -> PriroRoDestination.INSTANCE.route
        RegularCompetitionTab.Outright -> CompetitionOutrightDestination.INSTANCE.route
    }
    // Navigating only on a route change keeps repeated Navigate effects and state updates for the
    // same tab from recreating its page.
    if (currentDestination?.route != route) {
        navigate(route) {
            // Popping up to the graph id inclusive clears the whole nested back stack first, so
            // the stack holds just the shown tab's page.
            popUpTo(graph.id) { inclusive = true }
        }
    }
}

/** The widget (the season ranking) in a web view, in the competition's bottom sheet. */
private fun showWidgetSheet(activity: FragmentActivity, configuration: BottomSheetConfiguration) {
    // Dark mode is set on the configuration before bindConfiguration, so the widget is bound with
    // the device's theme. Configurations that are not ThemeConfigurable are bound as given.
    val widgetView = WidgetWebView(activity).apply {
        // Themed widgets follow the device's dark mode setting
        if (configuration is ThemeConfigurable) {
            configuration.setDarkMode(activity.isDarkMode())
        }
        bindConfiguration(configuration)
    }
    // Each DisplayBottomSheetWidget effect builds a new web view and a new fragment, shown under a
    // fixed tag on the activity's fragment manager.
    CompetitionFragment.create()
        .apply { contentView = widgetView }
        .show(activity.supportFragmentManager, "CompetitionFragment")
}
