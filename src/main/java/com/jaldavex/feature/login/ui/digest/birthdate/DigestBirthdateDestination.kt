/*
 * Adds the birthdate route to a navigation graph. A BirthdateDigestViewModel is taken from the
 * back stack entry's ViewModelStore. When the store has none yet, the injected factory builds it
 * from the shared DigestViewModel. The view model's create, destroy and lifecycle hooks are then
 * tied to composition and to the current lifecycle before DigestBirthdateComponent renders it.
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.feature.login.ui.digest.DigestViewModel

fun NavGraphBuilder.birthdateDestination(
    digestViewModel: DigestViewModel,
    digestBirthdateViewModelFactory: BirthdateDigestViewModel.Factory,
) {
    composable(BirthdateRoute.INSTANCE.route) { backStackEntry ->
        val arguments = backStackEntry.arguments
        // The view model is scoped to the back stack entry and built by the injected factory
        val digestBirthdateViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, arguments) {
                // Ignores key, modelClass and handle and always returns the factory's product cast
                // to T, so this factory suits only the BirthdateDigestViewModel request below.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return digestBirthdateViewModelFactory.create(digestViewModel) as T
                }
            }
        ).get(BirthdateDigestViewModel::class.java)
        // The key is a constant class, so onCreateHook runs on entering composition and
        // clearDestroyResources on leaving it. A view model still in the store gets both again
        // when the route is shown anew.
        DisposableEffect(digestBirthdateViewModel::class) {
            digestBirthdateViewModel.onCreateHook()
            onDispose {
                digestBirthdateViewModel.clearDestroyResources()
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Re-registers the observer if either the view model or the lifecycle owner changes.
        DisposableEffect(digestBirthdateViewModel, lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> digestBirthdateViewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> digestBirthdateViewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> digestBirthdateViewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> digestBirthdateViewModel.clearStopResources()
                    else -> { /* no-op */
                    }
                }
            }
            // A new observer receives catch-up events to the current state, so an already resumed
            // owner triggers onStartHook and then onResumeHook immediately.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                // Without removal the hooks would keep firing after this destination leaves
                // composition.
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        DigestBirthdateComponent(digestBirthdateViewModel)
    }
}
