/*
 * Shows the match page, which is a Fragment, inside a Compose navigation graph. matchDestination
 * reads the route arguments and passes them to MatchScreen. MatchScreen inflates a container
 * layout through AndroidViewBinding and registers fragment result listeners on the given
 * FragmentManager, each keyed by a fixed string, which turn the Fragment's results into the
 * navigation callbacks. It then commits a transaction that puts MatchFragment into that container.
 */
package com.jaldavex.offer.match.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogDestinationArgs
import com.jaldavex.match.domain.model.event.MatchPreloadedData
import competition2.CompetitionDestinationArgs
import matchbinding.MatchContentBinding
import resources.R

/**
 * The factory runs when the view is created, so its listeners and its fragment transaction are set
 * up at that point. goToCompetition and goToAllBets are read through updated state when a result
 * arrives. The other callbacks are the values captured when the factory ran.
 */
@Composable
private fun MatchScreen(
    fragmentManager: FragmentManager,
    matchId: Long,
    data: MatchPreloadedData,
    missionId: String?,
    source: String?,
    goToCompetition: (CompetitionDestinationArgs) -> Unit,
    goToAllBets: () -> Unit,
    displayMarketInfo: (MarketTooltipDialogDestinationArgs) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
    displayMultiplusInfo: () -> Unit,
    displayMelriZo: () -> Unit,
    displayCashoutInfo: () -> Unit
) {
    // The listeners are bound to this owner. FragmentManager delivers a result only while the
    // owner is at least STARTED, and it removes the listener once the owner is destroyed.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The listeners are registered once at inflation, so they read the latest callbacks
    val currentGoToCompetition by rememberUpdatedState(goToCompetition)
    val currentGoToAllBets by rememberUpdatedState(goToAllBets)

    // Inflate the container layout and host the match fragment inside it
    AndroidViewBinding(
        factory = { inflater, parent, attachToParent ->

            val binding = MatchContentBinding.inflate(inflater, parent, attachToParent)

            val matchFragmentArgs = MatchPageViewModel.createArguments(
                eventId = matchId,
                missionId = missionId,
                source = source,
                preloadedData = data,
            )

            val navigationExtras = MatchViewModel.createArgs(matchId)
            matchFragmentArgs.putAll(navigationExtras)

            fragmentManager.setFragmentResultListener(
                "competitionNavigationRequestKey",
                lifecycleOwner
            ) { _, bundle ->
                currentGoToCompetition.invoke(
                    CompetitionDestinationArgs(
                        competitionId = bundle.getLong("competitionId"),
                        missionId = bundle.getString("missionId"),
                        source = bundle.getString("source")
                    )
                )
            }

            fragmentManager.setFragmentResultListener(
                "marketInfoDialogNavigationRequestKey",
                lifecycleOwner
            ) { _, bundle ->
                displayMarketInfo(
                    MarketTooltipDialogDestinationArgs(
                        marketId = bundle.getLong("marketId"),
                        title = bundle.getString("marketTitle").orEmpty(),
                    )
                )
            }

            fragmentManager.setFragmentResultListener(
                "allBetsNavigationRequestKey",
                lifecycleOwner
            ) { _, _ ->
                currentGoToAllBets.invoke()
            }

            fragmentManager.setFragmentResultListener(
                "suspendedDialogNavigationRequestKey",
                lifecycleOwner
            ) { _, _ ->
                displaySuspendedOddsInfo.invoke()
            }

            fragmentManager.setFragmentResultListener(
                "multiplusDialogNavigationRequestKey",
                lifecycleOwner
            ) { _, _ ->
                displayMultiplusInfo.invoke()
            }

            fragmentManager.setFragmentResultListener(
                "cashoutDialogNavigationRequestKey",
                lifecycleOwner
            ) { _, _ ->
                displayCashoutInfo.invoke()
            }

            fragmentManager.setFragmentResultListener(
                "myCombiDialogNavigationRequestKey",
                lifecycleOwner
            ) { _, _ ->
                displayMelriZo.invoke()
            }

            fragmentManager.commit {
                // The listeners are registered before this commit, so results the new fragment
                // sends can be delivered to them. replace removes any fragment already in
                // R.id.container. The args bundle holds the page arguments plus the
                // MatchViewModel.createArgs extras, and on a shared key putAll keeps the extras'
                // value.
                replace<MatchFragment>(
                    containerViewId = R.id.container,
                    args = matchFragmentArgs
                )
            }

            return@AndroidViewBinding binding
        }
    )
}

/**
 * Registers the match route on the graph and passes every callback to MatchScreen unchanged,
 * together with the FragmentManager that hosts the page.
 */
internal fun NavGraphBuilder.matchDestination(
    fragmentManager: FragmentManager,
    goToCompetition: (CompetitionDestinationArgs) -> Unit,
    goToAllBets: () -> Unit,
    displayMarketInfo: (MarketTooltipDialogDestinationArgs) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
    displayMultiplusInfo: () -> Unit,
    displayMelriZo: () -> Unit,
    displayCashoutInfo: () -> Unit,
) {
    // The route, its argument definitions and its deep links all come from MatchNavDestination, so
    // a deep link opens this same destination.
    composable(
        route = MatchNavDestination.route,
        arguments = MatchNavDestination.arguments,
        deepLinks = MatchNavDestination.deeplinks
    ) { navBackStackEntry ->
        val matchId = navBackStackEntry.arguments!!.getLong("matchId")
        // The arguments bundle is dereferenced with !!, so a missing bundle throws here.
        // getBoolean returns false when a key is absent, so a route without isLive or
        // isStreamingPlaying counts as not live and not streaming.
        val isLive = navBackStackEntry.arguments!!.getBoolean("isLive")
        val isStreamingPlaying = navBackStackEntry.arguments!!.getBoolean("isStreamingPlaying")
        // Only the two flags are preloaded here. The page receives everything else through
        // matchId.
        val data = MatchPreloadedData(
            isLive = isLive,
            streamingIsPlaying = isStreamingPlaying,
        )
        // getString gives null when the key is absent, so missionId and source can reach the
        // fragment as null.
        val missionId:String? = navBackStackEntry.arguments!!.getString("missionId")
        val source:String? = navBackStackEntry.arguments!!.getString("source")
        // A deep link with no matchId gets 0 from getLong, and that 0 is passed on as the match
        // id.
        MatchScreen(
            fragmentManager = fragmentManager,
            matchId = matchId,
            data = data,
            missionId = missionId,
            source = source,
            goToCompetition = goToCompetition,
            goToAllBets = goToAllBets,
            displayMarketInfo = displayMarketInfo,
            displaySuspendedOddsInfo = displaySuspendedOddsInfo,
            displayMultiplusInfo = displayMultiplusInfo,
            displayMelriZo = displayMelriZo,
            displayCashoutInfo = displayCashoutInfo
        )
    }
}
