/*
 * Registers the gather-consent landing screen in a navigation graph. On that route it builds a
 * DigestGatherConsentViewModel scoped to the back-stack entry, or reuses the one already there. It
 * ties the view model's hooks to the composition and to the host lifecycle, then draws the
 * component. It also turns the view model's navigation effect into a move to the information
 * route.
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
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.feature.login.ui.digest.DigestViewModel

/**
 * Every gather-consent view model this destination creates receives this same DigestViewModel
 * instance through the injected factory.
 */
fun NavGraphBuilder.gatherConsentLandingPageDestination(
    digestViewModel: DigestViewModel,
    digestGatherConsentViewModelFactory: DigestGatherConsentViewModel.DigestGatherConsentViewModelFactory,
    navController: NavHostController,
) {
    composable(GatherConsentLandingRoute.INSTANCE.route) { backStackEntry ->
        val defaultArgs = backStackEntry.arguments
        // The view model is kept in the back-stack entry's store, so recompositions get the cached
        // instance and the factory runs only when the entry has none. The key, the class and the
        // SavedStateHandle are ignored, and creation is handed to the injected factory.
        val gatherConsentViewModel: DigestGatherConsentViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(
                owner = backStackEntry,
                defaultArgs = defaultArgs,
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T =
                    digestGatherConsentViewModelFactory.create(digestViewModel) as T
            },
        ).get(DigestGatherConsentViewModel::class.java)

        // Tells the view model when the screen enters and leaves the composition
        DisposableEffect(gatherConsentViewModel::class) {
            // The effect is keyed on a class, which stays the same across recompositions, so this
            // hook runs once each time the destination enters the composition and not on every
            // redraw.
            gatherConsentViewModel.onCreateHook()
            onDispose {
                // Runs when the destination leaves the composition, such as when it is popped or
                // replaced.
                gatherConsentViewModel.clearDestroyResources()
            }
        }

        // Forwards the host lifecycle events to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            // ON_CREATE and ON_DESTROY fall through to the else branch; creation and teardown come
            // from the composition effect above instead.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> gatherConsentViewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> gatherConsentViewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> gatherConsentViewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> gatherConsentViewModel.clearStopResources()
                    else -> Unit
                }
            }
            // A newly added observer is brought up to the lifecycle's current state, so if the
            // host is already resumed the start and resume hooks fire right away.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                // Removing the observer stops hook calls once the screen has left the composition.
                // Keying the effect on lifecycleOwner re-registers the observer if the owner
                // changes.
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        DigestGatherConsentLandingPageComponent(viewModel = gatherConsentViewModel)

        gatherConsentViewModel.observeViewEffects { effect ->
            when (effect) {
                is GatherConsentNavigation.NavigateToInformationAction -> {
                    // Each NavigateToInformationAction pushes the information route onto the
                    // controller's back stack.
                    navController.navigate(GatherConsentInformationRoute.INSTANCE.route)
                }
            }
        }
    }
}
