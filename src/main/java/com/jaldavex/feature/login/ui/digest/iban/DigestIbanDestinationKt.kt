/*
 * Registers the IBAN digest screen as a navigation destination and connects its view model to
 * composition, lifecycle and camera. The view model is built for each back-stack entry around the
 * shared DigestViewModel. It gets create and destroy hooks when the screen enters and leaves
 * composition, and start, resume, pause and stop hooks from the lifecycle owner. An
 * OpenCameraForOcr effect launches the camera screen, and a successful text result comes back as a
 * changed IBAN.
 */
package com.jaldavex.feature.login.ui.digest.iban

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.camera.CameraActivity
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.feature.login.ui.digest.DigestViewModel

fun NavGraphBuilder.ibanDestination(
    digestViewModel: DigestViewModel,
    digestIbanViewModelFactory: IbanDigestViewModel.Factory,
) {
    composable(IbanDigestDestination.INSTANCE.route) { backStackEntry ->
        val arguments: Bundle? = backStackEntry.arguments
        // Scoped to this entry's view model store, so the same instance survives recomposition and
        // configuration changes while the entry stays on the back stack.
        val viewModel: IbanDigestViewModel =
            ViewModelProvider(
                backStackEntry.viewModelStore,
                object : AbstractSavedStateViewModelFactory(backStackEntry, arguments) {
                    // Ignores the key, the class and the saved-state handle, so every request
                    // yields a view model built around the shared DigestViewModel.
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T = digestIbanViewModelFactory.create(digestViewModel) as T
                },
            )[IbanDigestViewModel::class.java]

        // Keyed on the class, which never changes, so onCreateHook runs once on entering
        // composition and clearDestroyResources runs once on leaving it.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose { viewModel.clearDestroyResources() }
        }

        // Forwards the screen's lifecycle events to the view model hooks.
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val lifecycleEventObserver =
                LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> viewModel.onStartHook()
                        Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                        Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                        Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                        else -> Unit
                    }
                }

            // Adding an observer to a lifecycle that has already started replays ON_START and
            // ON_RESUME, so these hooks still fire when the screen appears after resume.
            lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
            onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver) }
        }

        val context = LocalContext.current
        // The camera screen returns the recognised IBAN text as EXTRA_TEXT.
        val launcher =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult

                // A missing intent or missing extra leaves the field unchanged.
                result.data
                    ?.getStringExtra(Intent.EXTRA_TEXT)
                    ?.let { viewModel.onIbanTextChanged(it) }
            }
        viewModel.observeViewEffects { action ->
            if (action is IbanDigestAction.OpenCameraForOcr) {
                launcher.launch(CameraActivity.createIntent(context))
            }
        }

        DigestIbanComponent(viewModel)
    }
}
