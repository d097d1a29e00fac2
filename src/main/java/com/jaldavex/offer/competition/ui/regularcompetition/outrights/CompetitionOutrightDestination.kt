/*
 * Registers the competition outright screen as a composable destination on the navigation graph.
 * On entering composition it gets a view model scoped to the back stack entry, built through the
 * offer injector from the entry's SavedStateHandle. It then ties the view model's hooks to both
 * composition and the host lifecycle. State flows from stateFlow into CompetitionOutrightPage, and
 * user actions return through onAction. Two effect streams come back out: view effects call the
 * tooltip callbacks given by the caller, and list actions scroll the shared LazyListState.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.handleEffect
import com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogDestinationArgs
import app.text.style.Spacing
import offer.di.getOfferInjectorFromContext
import kotlinx.coroutines.launch
import belmevel.MarketListAction
import androidx.compose.runtime.Composable
import rendering.trackScreenRendered

@Suppress("detekt.LongParameterList")
fun NavGraphBuilder.competitionOutrightDestination(
    isOfferScreenActive: Boolean,
    args: Bundle?,
    setFiltersComponent: (@Composable () -> Unit) -> Unit,
    displayMarketInfo: (MarketTooltipDialogDestinationArgs) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
    displayMultiplusInfo: () -> Unit,
    displayCashoutInfo: () -> Unit,
    onBackToTop: () -> Unit
) {
    // The route, arguments and deep links all come from the one shared destination instance.
    val destination = CompetitionOutrightDestination.INSTANCE
    composable(
        route = destination.route,
        arguments = destination.arguments,
        deepLinks = destination.deeplinks
    ) { backStackEntry ->
        val context = LocalContext.current

        // ViewModelProvider keyed on the entry's store returns the stored instance on
        // recomposition and configuration change, so the factory runs only when no view model of
        // this class is stored yet; args serve as default arguments that seed the
        // SavedStateHandle.
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, args) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The factory yields a CompetitionOutrightViewModel; the cast to T holds only
                    // because the lookup below asks for that class.
                    @Suppress("UNCHECKED_CAST")
                    return context.getOfferInjectorFromContext().outrightsViewModelFactory()
                        .create(handle) as CompetitionOutrightViewModel as T
                }
            }
        )[CompetitionOutrightViewModel::class.java]

        // The key is the view model's class, which does not change here, so onCreateHook runs once
        // on entering composition and clearDestroyResources once on leaving, not on each
        // recomposition.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose { viewModel.clearDestroyResources() }
        }

        // Forwards the host lifecycle events to the view model while the destination is composed
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> viewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                    else -> Unit
                }
            }
            // Adding an observer to a lifecycle that is already started replays the missed events
            // up to the current state, so the start and resume hooks still fire when the host is
            // already resumed.
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removal on dispose, or when lifecycleOwner changes and the effect restarts, stops an
            // old observer from calling into the view model.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        // Each new state triggers recomposition; the first value is whatever stateFlow holds at
        // that moment.
        val viewState by viewModel.stateFlow.collectAsState()

        // The list state is created here rather than in the page so the ScrollToOutright handling
        // below moves the same list the page draws.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // Each tooltip effect maps to one caller callback, and only the market description copies
        // data into the dialog arguments.
        viewModel.observeViewEffects { viewEffect ->
            when (viewEffect) {
                is CompetitionOutrightViewEffect.DisplayMarketDescriptionTooltip -> displayMarketInfo(
                    MarketTooltipDialogDestinationArgs(
                        marketId = viewEffect.marketId,
                        title = viewEffect.title
                    )
                )
                is CompetitionOutrightViewEffect.DisplayMultiplusTooltip -> displayMultiplusInfo.invoke()
                is CompetitionOutrightViewEffect.DisplayCashoutTooltip -> displayCashoutInfo.invoke()
                is CompetitionOutrightViewEffect.DisplaySuspendedOddsTooltip -> displaySuspendedOddsInfo.invoke()
            }
        }

        viewModel.effects.handleEffect { effect ->
            when (effect) {
                is MarketListAction.ScrollToOutright -> {
                    // scrollToItem suspends, so it runs in the composition-bound scope, which
                    // cancels it if the destination leaves; an index of 3 jumps to the fourth
                    // item.
                    coroutineScope.launch {
                        listState.scrollToItem(effect.index)
                    }
                }
            }
        }

        val scrollToTopModifier = Modifier
            .fillMaxSize()
            .padding(top = Spacing.Small.dp)

        // isContentReady reads the latest state on each draw, so the render is reported only once the
        // list has markets.
        val backToTopModifier = scrollToTopModifier.trackScreenRendered(
            onScreenRendered = { _ ->
                viewModel.onAction(OutrightsAction.ScreenRendered(System.currentTimeMillis()))
            },
            isContentReady = { viewState.itemViewStates.isNotEmpty() }
        )

        // Page actions go straight to onAction, the same entry point used for the render report.
        CompetitionOutrightPage(
            viewState = viewState,
            listState = listState,
            isRefreshing = false,
            setFiltersComponent = setFiltersComponent,
            onAction = viewModel::onAction,
            onBackToTop = onBackToTop,
            modifier = backToTopModifier
        )
    }
}
