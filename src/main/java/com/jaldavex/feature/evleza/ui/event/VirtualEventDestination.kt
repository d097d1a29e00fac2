/*
 * Registers a navigation destination for the virtual event screen. It reads the event id from the
 * back-stack entry and builds a saved-state view model scoped to that entry. Composition and
 * lifecycle events are forwarded to the view model's hooks, and then the screen is rendered with
 * the navigation callbacks. Create and destroy hooks follow the composable entering and leaving
 * composition, while start, resume, pause and stop follow the lifecycle owner.
 */
package com.jaldavex.feature.evleza.ui.event

import androidx.compose.runtime.DisposableEffect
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
import com.jaldavex.feature.evleza.ui.getEvleZaDependencies
import app.extensions.toBundle

fun NavGraphBuilder.virtualEventDestination(
    displayMarketInfo: (Any) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
    displayMultiplusInfo: () -> Unit,
    displayCashoutInfo: () -> Unit,
    goToAllVirtualEvents: () -> Unit,
) = composable(
    route = VirtualEventRoute.route,
    arguments = VirtualEventRoute.arguments,
    deepLinks = VirtualEventRoute.deeplinks
) { navBackStackEntry ->
    val context = LocalContext.current

    // A missing or malformed id falls back to 0
    val virtualEventId = navBackStackEntry.arguments!!.getLong("virtualEventId")
    // These defaults seed the SavedStateHandle passed to the factory, so the view model reads the
    // id from the handle rather than from this composable.
    val defaultArgs = VirtualEventViewModel.createArguments(virtualEventId).toBundle()

    // Because the provider uses the entry's viewModelStore, recompositions get the stored instance
    // back, and the factory runs only when none is stored yet.
    val viewModel: VirtualEventViewModel = ViewModelProvider(
        navBackStackEntry.viewModelStore,
        object : AbstractSavedStateViewModelFactory(navBackStackEntry, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = context.getEvleZaDependencies().eventComponent.create(handle) as T
        }
    ).get(VirtualEventViewModel::class.java)

    // The key is the view model's class, which never changes, so onCreateHook runs once per entry
    // into composition and clearDestroyResources runs once on leaving.
    DisposableEffect(viewModel::class) {
        viewModel.onCreateHook()
        onDispose {
            viewModel.clearDestroyResources()
        }
    }

    val lifecycle = LocalLifecycleOwner.current
    // Adding an observer replays events up to the owner's current state, so ON_START and ON_RESUME
    // reach the view model at once if the screen is already resumed.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> viewModel.onStartHook()
                Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                else -> Unit
            }
        }
        lifecycle.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops lifecycle events from calling into the view model
        // after the screen leaves composition.
        onDispose { lifecycle.lifecycle.removeObserver(observer) }
    }

    VirtualEventComponent(
        viewModel,
        displayMarketInfo,
        displaySuspendedOddsInfo,
        displayMultiplusInfo,
        displayCashoutInfo,
        goToAllVirtualEvents
    )
}
