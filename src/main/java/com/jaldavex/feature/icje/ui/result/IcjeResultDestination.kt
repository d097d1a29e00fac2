/*
 * Registers the result screen in a navigation graph. It reads the integer score argument from the
 * back stack entry and builds the view model with that score placed in its saved state. It then
 * forwards the composable's and the lifecycle owner's lifecycle to the view model's hooks and
 * renders the component. Finally it turns each emitted view effect into a navigator call or into
 * finishing the activity.
 */
package com.jaldavex.feature.icje.ui.result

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
import app.extensions.toBundle
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.findActivity
import icje.IcjeNavigator

fun NavGraphBuilder.icjeResultDestination(
    icjeResultViewModelFactory: IcjeResultViewModel.IcjeResultViewModelFactory,
    navigator: IcjeNavigator
) {
    composable(
        IcjeResultRoute.route,
        IcjeResultRoute.arguments
    ) { backStackEntry ->
        val scoreKey = requireNotNull(backStackEntry.arguments?.getInt("scoreKey"))
        val finalContext = LocalContext.current
        // The provider uses the back stack entry's store, so recomposition gets the same instance
        // while the entry lives; the score bundle only supplies default values to the handle when
        // the model is first created.
        val vm = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(
                backStackEntry,
                IcjeResultViewModel.toSavedStateArgs(scoreKey).toBundle()
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = icjeResultViewModelFactory.create(handle) as T
            }
        )[IcjeResultViewModel::class.java]
        val lifecycleOwner = LocalLifecycleOwner.current
        // The key is the view model's class, which does not change, so the create hook runs once
        // on entering composition and the destroy cleanup runs on leaving it.
        DisposableEffect(key1 = vm::class) {
            vm.onCreateHook()
            onDispose { vm.clearDestroyResources() }
        }
        // Forwards the lifecycle events of the owner to the view model hooks
        DisposableEffect(key1 = lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> vm.onStartHook()
                    Lifecycle.Event.ON_RESUME -> vm.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> vm.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> vm.clearStopResources()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        IcjeResultComponent(vm)
        // Effects navigate with the context captured during composition; Close finishes the
        // hosting activity only if one is found.
        vm.observeViewEffects {
            when (it) {
                is IcjeResultEvent.GoToLimits -> navigator.openLimits(context = finalContext)

                is IcjeResultEvent.GoToGarriRioInformation -> navigator.openGarriRio(
                    context = finalContext
                )

                is IcjeResultEvent.Close -> finalContext.findActivity()?.finish()
            }
        }
    }
}
