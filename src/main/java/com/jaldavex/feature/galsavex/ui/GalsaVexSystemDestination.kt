/*
 * Registers the navigation destination for the system screen and ties its view model to the
 * screen's lifecycle. The activity-scoped GalsaVexViewModel is fetched first and handed to a
 * factory that builds a GalsaVexSystemViewModel held in the back stack entry's store. Hooks then
 * follow composition and the lifecycle owner, and both models plus resetSwipe go to
 * GalsaVexSystemComponent.
 */
package com.jaldavex.feature.galsavex.ui

import android.os.Bundle
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.requireActivity
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemComponent
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel

internal fun NavGraphBuilder.galsaVexSystemDestination(
    resetSwipe: MutableState<Boolean>,
    galsaVexSystemViewModelFactory: GalsaVexSystemViewModel.Factory,
) {
    // The route, arguments and deep links all come from the one shared destination instance.
    val destination = SystemGalsaVexDestination.INSTANCE

    composable(
        route = destination.route,
        arguments = destination.arguments,
        deepLinks = destination.deeplinks,
    ) { navBackStackEntry ->
        val activity = requireActivity()
        val galsaVexViewModel =
            try {
                // This model is scoped to the activity, so every destination in it gets the same
                // instance. Any failure is rethrown as MissingRequiredActivityViewModelException,
                // carrying the view model class, the activity class and the original exception as
                // cause.
                ViewModelProvider(activity)[GalsaVexViewModel::class.java]
            } catch (e: Exception) {
                throw MissingRequiredActivityViewModelException(
                    GalsaVexViewModel::class.java,
                    activity.javaClass,
                    e,
                )
            }

        // This is null when the entry carries no arguments. It is only passed to the factory as
        // default arguments for the saved state handle, which create ignores.
        val bundle: Bundle? = navBackStackEntry.arguments
        // The system view model is scoped to the back stack entry and built with the activity's betting slip view model
        val galsaVexSystemViewModel: GalsaVexSystemViewModel =
            ViewModelProvider(
                navBackStackEntry.viewModelStore,
                object : AbstractSavedStateViewModelFactory(navBackStackEntry, bundle) {
                    // Ignores key, modelClass and handle and always returns the factory's view
                    // model, so the cast holds only because this provider is asked for
                    // GalsaVexSystemViewModel.
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        @Suppress("UNCHECKED_CAST")
                        return galsaVexSystemViewModelFactory.create(galsaVexViewModel) as T
                    }
                },
            )[GalsaVexSystemViewModel::class.java]

        // The key is a class reference that never changes, so onCreateHook runs once when the
        // destination enters composition and clearDestroyResources runs once when it leaves.
        DisposableEffect(galsaVexSystemViewModel::class) {
            galsaVexSystemViewModel.onCreateHook()
            onDispose {
                galsaVexSystemViewModel.clearDestroyResources()
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // This effect is keyed on the lifecycle owner, so if the owner changes, the observer is
        // removed from the old lifecycle before a new one is added. Because addObserver replays
        // events up to the current state, onStartHook and onResumeHook also run when the observer
        // joins an already resumed lifecycle. ON_CREATE, ON_DESTROY and ON_ANY fall to the no-op
        // branch.
        DisposableEffect(lifecycleOwner) {
            val lifecycleObserver =
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> {
                            galsaVexSystemViewModel.onStartHook()
                        }
                        Lifecycle.Event.ON_RESUME -> {
                            galsaVexSystemViewModel.onResumeHook()
                        }
                        Lifecycle.Event.ON_PAUSE -> {
                            galsaVexSystemViewModel.clearPauseResources()
                        }
                        Lifecycle.Event.ON_STOP -> {
                            galsaVexSystemViewModel.clearStopResources()
                        }
                        else -> {
                            /* no-op */
                        }
                    }
                }
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            }
        }

        GalsaVexSystemComponent(
            galsaVexSystemViewModel,
            galsaVexViewModel,
            resetSwipe,
        )
    }
}
