/*
 * Adds the navigation destination described by SingleGalsaVexDestination.INSTANCE. On composition
 * it obtains the shared GalsaVexViewModel from the activity and gets or creates a
 * GalsaVexSingleViewModel in the back stack entry's store via the injected factory. It then binds
 * that view model's hooks to composition and lifecycle, and shows GalsaVexSingleComponent with
 * both view models and resetSwipe. Composition fails with
 * MissingRequiredActivityViewModelException when the activity's provider cannot supply
 * GalsaVexViewModel.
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
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleComponent
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory

fun NavGraphBuilder.galsaVexSingleDestination(
    galsaVexSingleViewModelFactory: GalsaVexSingleViewModelFactory,
    resetSwipe: MutableState<Boolean>,
) {
    // route, arguments and deeplinks come from the destination object.
    SingleGalsaVexDestination.INSTANCE.let { destination ->
        this@galsaVexSingleDestination.composable(
            route = destination.route,
            arguments = destination.arguments,
            deepLinks = destination.deeplinks
        ) { backStackEntry ->
            val activity = requireActivity()
            // The activity-level instance is shared by every destination that asks the activity's
            // provider for it. The provider's exception is wrapped together with the requested and
            // actual activity classes.
            val galsaVex: GalsaVexViewModel = try {
                ViewModelProvider(activity)[GalsaVexViewModel::class.java]
            } catch (exception: Exception) {
                throw MissingRequiredActivityViewModelException(
                    vmClass = GalsaVexViewModel::class.java,
                    activityClass = activity::class.java,
                    exception = exception
                )
            }

            // A new provider is built on each composition, but the entry's store keeps a single
            // instance, so the factory only creates one when the store has none.
            val viewModel: GalsaVexSingleViewModel = ViewModelProvider(
                backStackEntry.viewModelStore,
                object : AbstractSavedStateViewModelFactory(
                    backStackEntry,
                    backStackEntry.arguments,
                ) {
                    // The unchecked cast holds only because this provider is asked for
                    // GalsaVexSingleViewModel alone.
                    override fun <T: ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T = galsaVexSingleViewModelFactory.create(galsaVex) as T
                }
            )[GalsaVexSingleViewModel::class.java]

            with(viewModel) {
                // Keyed on the view model's class so the hooks run once per view model type
                DisposableEffect(this::class) {
                    // Called on entering composition. The paired clearDestroyResources runs on
                    // leaving composition, not when the entry's store is cleared.
                    onCreateHook()
                    onDispose { clearDestroyResources() }
                }
                val lifecycleOwner = LocalLifecycleOwner.current
                // Forwards the host lifecycle events to the view model hooks
                DisposableEffect(lifecycleOwner) {
                    // Registration replays events up to the owner's current state, so onStartHook
                    // and onResumeHook run immediately if it is already resumed.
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
                    // Detaches the observer before a new owner is observed or once the destination
                    // is gone, so events stop reaching this view model.
                    onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
                }
            }

            // The activity view model is passed alongside the per-entry one. resetSwipe is the
            // caller's state object, forwarded unchanged.
            GalsaVexSingleComponent(
                viewModel = viewModel,
                galsaVexViewModel = galsaVex,
                resetSwipe = resetSwipe
            )
        }
    }
}
