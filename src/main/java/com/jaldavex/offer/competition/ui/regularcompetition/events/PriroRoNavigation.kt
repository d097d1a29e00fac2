/*
 * Registers the competition events screen as a navigation destination and wires its view model to
 * Compose and the Android lifecycle. The view model is built once per back stack entry through a
 * saved-state factory. Its create, start, resume, pause, stop and destroy hooks are then driven by
 * composition and lifecycle events. State flows from stateFlow into CompetitionPage, user actions
 * go back through handleAction, and the two view effect types become the navigation callbacks the
 * caller supplies.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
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
import com.jaldavex.offer.match.ui.MatchDestinationArgs
import offer.di.getOfferInjectorFromContext
import rendering.trackScreenRendered
import app.text.style.Spacing

internal fun NavGraphBuilder.priroRoDestination(
    showFilters: Boolean,
    defaultArgs: Bundle?,
    setFiltersComponent: ((@Composable () -> Unit)?) -> Unit,
    goToSuspendedOddsExplain: () -> Unit,
    goToMatchDetails: (MatchDestinationArgs) -> Unit,
    onBackToTop: () -> Unit
) = composable(
    PriroRoDestination.INSTANCE.route,
    PriroRoDestination.INSTANCE.arguments,
    PriroRoDestination.INSTANCE.deeplinks,
) { navBackStackEntry ->

    val context = LocalContext.current
    // The provider is keyed on the back stack entry's store, so recompositions get the same
    // instance while the entry lives; defaultArgs act as fallback values for the SavedStateHandle.
    val viewModel: PriroRoViewModel = ViewModelProvider(
        navBackStackEntry.viewModelStore, object : AbstractSavedStateViewModelFactory(navBackStackEntry, defaultArgs) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // The injector's factory returns a PriroRoViewModel, and get() asks for
                // that class, so this cast holds.
                @Suppress("UNCHECKED_CAST")
                return context.getOfferInjectorFromContext().priroRoViewModelFactory().create(handle) as T
            }
        }).get(PriroRoViewModel::class.java)

    // The key is the same class on every recomposition, so onCreateHook runs once when this
    // content enters composition, and clearDestroyResources runs when it leaves.
    DisposableEffect(viewModel::class) {
        viewModel.onCreateHook()
        onDispose { viewModel.clearDestroyResources() }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // A lifecycle that is already resumed replays ON_START then ON_RESUME to a newly added
    // observer, so both hooks still run; removing the observer on dispose stops a replaced owner
    // from calling the view model.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                Lifecycle.Event.ON_START -> viewModel.onStartHook()
                Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                else -> Unit
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val state by viewModel.stateFlow.collectAsState()

    // Each effect is turned into navigation; the match effect's eventId is wrapped in
    // MatchDestinationArgs.
    viewModel.observeViewEffects { effect ->
        when (effect) {
            is RegularPriroRoAction.DisplaySuspendedOddsTooltip -> goToSuspendedOddsExplain()
            is RegularPriroRoAction.GoToMatchDetails -> goToMatchDetails(
                MatchDestinationArgs(effect.eventId),
            )
        }
    }

    CompetitionPage(
        viewState = state,
        listState = rememberLazyListState(),
        showBackToTop = showFilters,
        setFiltersComponent = setFiltersComponent,
        onAction = viewModel::handleAction,
        onBackToTop = onBackToTop,
        modifier = Modifier
            .fillMaxWidth().padding(top = Spacing.Small.value)
            .trackScreenRendered(
                onScreenRendered = { viewModel.handleAction(PriroRoAction.ScreenRendered(System.currentTimeMillis())) },
                isContentReady = { state.eventCardViewStates.isNotEmpty() }
            )
    )
}
