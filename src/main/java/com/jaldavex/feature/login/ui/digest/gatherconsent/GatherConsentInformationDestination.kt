/*
 * Registers the gather-consent information route in a navigation graph and builds, for each back
 * stack entry, a DigestGatherConsentViewModel from the injected factory and the shared
 * DigestViewModel. The composition of the entry and its lifecycle drive the view model's hooks:
 * creation and destroy-time clearing follow entering and leaving composition, while start, resume,
 * pause and stop follow the lifecycle owner. The page component then draws from that view model.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent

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

/**
 * The information page of the gather-consent step (reached from its landing page): the personal
 * data to confirm or rectify, with the view model of this back stack entry.
 */
fun NavGraphBuilder.addGatherConsentInformationPage(
    digestViewModel: DigestViewModel,
    digestGatherConsentViewModelFactory: DigestGatherConsentViewModel.DigestGatherConsentViewModelFactory,
) {
    composable(GatherConsentInformationRoute.INSTANCE.route) { backStackEntry ->
        val gatherConsentViewModel: DigestGatherConsentViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, backStackEntry.arguments) {
                // The key and SavedStateHandle are not used. ViewModelProvider keeps the instance
                // in the entry's viewModelStore, so create runs once per back stack entry and
                // recompositions reuse that view model.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // The cast is needed because create must return the generic T; it holds
                    // because the only class requested is DigestGatherConsentViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return digestGatherConsentViewModelFactory.create(digestViewModel) as T
                }
            },
        )[DigestGatherConsentViewModel::class.java]

        // The key is a class, which does not change, so onCreateHook runs once on entering
        // composition and clearDestroyResources once on leaving it.
        DisposableEffect(gatherConsentViewModel::class) {
            gatherConsentViewModel.onCreateHook()
            onDispose { gatherConsentViewModel.clearDestroyResources() }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // A new lifecycle owner disposes the old observer and registers a fresh one. When added,
        // the observer is replayed the events up to the current state, so a resumed owner triggers
        // the start and resume hooks at once.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> gatherConsentViewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> gatherConsentViewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> gatherConsentViewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> gatherConsentViewModel.clearStopResources()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        DigestGarherConsentInformationPageComponent(viewModel = gatherConsentViewModel)
    }
}
