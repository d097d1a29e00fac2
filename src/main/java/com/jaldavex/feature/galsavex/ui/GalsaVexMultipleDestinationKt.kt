/*
 * Adds a navigation destination whose route, arguments and deep links come from
 * MultipleGalsaVexDestination.INSTANCE. Each time the entry is composed, it fetches the
 * activity-scoped GalsaVexViewModel and gets or creates a GalsaVexMultipleViewModel in the back
 * stack entry's store through the injected factory. It then ties that view model's hooks to
 * composition and host lifecycle events, and renders GalsaVexMultipleComponent with both view
 * models and the caller's resetSwipe state.
 */
package com.jaldavex.feature.galsavex.ui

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
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleComponent
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory

fun NavGraphBuilder.galsaVexMultipleDestination(
    resetSwipe: MutableState<Boolean>,
    galsaVexMultipleViewModelFactory: GalsaVexMultipleViewModelFactory,
) {
    // route, arguments and deeplinks come from the destination object.
    MultipleGalsaVexDestination.INSTANCE.let { destination ->
        this@galsaVexMultipleDestination.composable(
            route = destination.route,
            arguments = destination.arguments,
            deepLinks = destination.deeplinks
        ) { backStackEntry ->
            val activity = requireActivity()
            // Scoped to the activity, so every destination asking the activity's provider shares
            // one instance. Any exception from the provider is rethrown as
            // MissingRequiredActivityViewModelException, carrying both classes and the original
            // exception.
            val galsaVex: GalsaVexViewModel = try {
                ViewModelProvider(activity)[GalsaVexViewModel::class.java]
            } catch (exception: Exception) {
                throw MissingRequiredActivityViewModelException(
                    vmClass = GalsaVexViewModel::class.java,
                    activityClass = activity::class.java,
                    exception = exception
                )
            }

            // The store hands back the existing instance on recomposition and configuration change
            // while the entry stays on the back stack. The factory runs only when none exists yet,
            // and it injects the activity view model.
            val viewModel: GalsaVexMultipleViewModel = ViewModelProvider(
                backStackEntry.viewModelStore,
                object : AbstractSavedStateViewModelFactory(
                    backStackEntry,
                    backStackEntry.arguments,
                ) {
                    // Key and handle are ignored; the unchecked cast holds only because this
                    // provider is asked for GalsaVexMultipleViewModel alone.
                    override fun <T: ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T = galsaVexMultipleViewModelFactory.create(galsaVex) as T
                }
            )[GalsaVexMultipleViewModel::class.java]

            with(viewModel) {
                // Keyed on the view model's class so the hooks run once per view model type
                DisposableEffect(this::class) {
                    // Runs when the destination enters composition. clearDestroyResources runs
                    // when it leaves composition, which can happen while the back stack entry
                    // still holds the view model.
                    onCreateHook()
                    onDispose { clearDestroyResources() }
                }
                val lifecycleOwner = LocalLifecycleOwner.current
                // Forwards the host lifecycle events to the view model hooks
                DisposableEffect(lifecycleOwner) {
                    // A lifecycle already started or resumed replays ON_START and ON_RESUME to a
                    // newly added observer, so these hooks also fire at registration.
                    val lifecycleObserver = LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> onStartHook()
                            Lifecycle.Event.ON_RESUME -> onResumeHook()
                            Lifecycle.Event.ON_PAUSE -> clearPauseResources()
                            Lifecycle.Event.ON_STOP -> clearStopResources()
                            Lifecycle.Event.ON_CREATE,
                            Lifecycle.Event.ON_DESTROY,
                            Lifecycle.Event.ON_ANY -> Unit
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                    // Runs when the owner changes or the destination leaves composition, so no
                    // later events reach this view model.
                    onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
                }
            }

            GalsaVexMultipleComponent(
                galsaVexMultipleViewModel = viewModel,
                galsaVexViewModel = galsaVex,
                resetSwipe = resetSwipe
            )
        }
    }
}
