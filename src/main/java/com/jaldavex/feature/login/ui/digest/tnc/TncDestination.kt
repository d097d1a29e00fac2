/*
 * Registers the terms-and-conditions digest screen as a navigation destination and keeps its
 * TncViewModel in the back stack entry's ViewModelStore, so the view model lives as long as that
 * entry. The view model is built by the assisted factory, which is given the shared
 * DigestViewModel. Two disposable effects then drive it: one runs its create and destroy hooks
 * around the composition, and the other relays start, resume, pause and stop events from the
 * current lifecycle owner.
 */
package com.jaldavex.feature.login.ui.digest.tnc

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

internal fun NavGraphBuilder.tncDestination(
    digestViewModel: DigestViewModel,
    digestTncViewModelFactory: TncViewModel.Factory
) {
    composable(TncDigestDestination.INSTANCE.route) { backstack ->
        val viewModel: TncViewModel = ViewModelProvider(
            backstack.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backstack, backstack.arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = digestTncViewModelFactory.create(digestViewModel) as T
            }
        )[TncViewModel::class.java]

        // The key is the view model's class, which never changes here, so the hook runs once when
        // the destination enters composition and the cleanup runs once when it leaves.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose { viewModel.clearDestroyResources() }
        }

        // Forwards the host lifecycle events to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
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
            // A newly added observer is brought up to the owner's current state, so ON_START and
            // ON_RESUME arrive at once if the host has already resumed.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        DigestTncComponent(viewModel = viewModel)
    }
}
