/*
 * Registers the status screen route in a navigation graph and builds its ChatStatusViewModel
 * scoped to the back stack entry, through a factory that pulls the instance from the ChatInjectors
 * component. It then forwards composition and lifecycle events to the view model's hooks, routes
 * its view effects to the caller's onViewEffect callback and draws the screen with
 * ChatStatusComponent.
 */
package com.jaldavex.feature.chat.ui.status

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import chat.di.ChatInjectors

fun NavGraphBuilder.statusDestination(onViewEffect: (StatusNavigationEvent) -> Unit) {
    composable(route = StatusRoute.INSTANCE.route) { backStackEntry: NavBackStackEntry ->
        val context = LocalContext.current
        // ViewModelProvider keyed on the entry's store returns the stored instance on
        // recomposition, so the factory's create runs only when no ChatStatusViewModel is held yet
        // and the view model lives as long as the back stack entry.
        val viewModel: ChatStatusViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            factory = object : AbstractSavedStateViewModelFactory(
                owner = backStackEntry,
                defaultArgs = backStackEntry.arguments,
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // The context comes from the composition that first creates the view model;
                    // key, modelClass and handle are ignored, so no saved state reaches the view
                    // model.
                    val entryPoint = ChatInjectors.component(context = context)
                    return entryPoint.statusComponent.get() as T
                }
            },
        )[ChatStatusViewModel::class.java]

        // Keyed on the view model class, which does not change, so onCreateHook runs once when the
        // destination enters composition and clearDestroyResources runs once when it leaves.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose { viewModel.clearDestroyResources() }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Re-keyed on lifecycleOwner, so a new owner gets its own observer after the old one is
        // removed; ON_CREATE, ON_DESTROY and other events fall to else and are not forwarded.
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
            // A newly added observer is brought up to the owner's current state, so a destination
            // composed while already resumed receives ON_START and ON_RESUME at once.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        viewModel.observeViewEffects(onViewEffect)
        ChatStatusComponent(viewModel)
    }
}
