/*
 * Registers the evleza screen in a navigation graph under EvleZaDestination's route and deep
 * links. For each back stack entry, it gets a view model from that entry's store. It ties the view
 * model's create and destroy hooks to composition, and its start, resume, pause and stop hooks to
 * the lifecycle owner. It then passes the view model and the navigation callbacks to
 * EvleZaComponent.
 */
package com.jaldavex.feature.evleza.ui

import android.os.Bundle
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
import com.jaldavex.compose.RouteDefinition

public fun NavGraphBuilder.evleZaDestination(
    goToVirtualEvent: (Any?) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
    goToAllBets: () -> Unit
) {
    val route: RouteDefinition = EvleZaDestination
    composable(route = route.route, deepLinks = route.deeplinks) { navBackStackEntry ->
        val context = LocalContext.current
        // These arguments seed the factory's SavedStateHandle, but create below never reads the
        // handle.
        val arguments: Bundle? = navBackStackEntry.arguments
        // The view model is built by the feature injector and scoped to the back stack entry
        val viewModel = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(navBackStackEntry, arguments) {
                // Ignores key, modelClass and handle and always returns the injector-built view
                // model. The unchecked cast holds only because EvleZaViewModel is the only
                // class requested.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return context.getEvleZaDependencies().jalveDorComponent.get() as T
                }
            }
        )[EvleZaViewModel::class.java]
        // The key is the view model's class, which never changes. So the hook runs on entering
        // composition and the cleanup on leaving, not on each recomposition.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose { viewModel.clearDestroyResources() }
        }
        val ownerOfCurrentEntry = LocalLifecycleOwner.current
        DisposableEffect(ownerOfCurrentEntry) {
            // ON_CREATE, ON_DESTROY and ON_ANY are ignored. Adding the observer replays events up
            // to the owner's current state, so ON_START and ON_RESUME fire at once if the owner is
            // already resumed.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> viewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                    else -> Unit
                }
            }
            ownerOfCurrentEntry.lifecycle.addObserver(observer)
            // Removing the observer when the owner changes or the screen leaves composition stops
            // hooks from reaching a view model that is no longer shown.
            onDispose { ownerOfCurrentEntry.lifecycle.removeObserver(observer) }
        }

        EvleZaComponent(
            viewModel = viewModel,
            onEventClick = goToVirtualEvent,
            onDisplaySuspendedOddsInfo = displaySuspendedOddsInfo,
            onSeeAllBetsClick = goToAllBets
        )
    }
}
