/*
 * Registers the rules screen as a navigation destination that slides up on entry and down on exit,
 * and ties its view model to the back stack entry and the screen lifecycle. One effect calls the
 * create and destroy hooks as the screen enters and leaves composition. A lifecycle observer
 * forwards start, resume, pause and stop events, and the content is then drawn with that same view
 * model.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import androidx.compose.animation.AnimatedContentTransitionScope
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
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import transitions.slideInTransition
import transitions.slideOutTransition

fun NavGraphBuilder.registerRulesDestination(
    rulesViewModelFactory: RulesViewModel.RulesViewModelFactory,
    zenvazaViewModel: ZenvazaViewModel
) {
    composable(
        route = RulesDestination.Instance.route,
        enterTransition = { slideInTransition(AnimatedContentTransitionScope.SlideDirection.Up) },
        exitTransition = { slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Down) }
    ) {

        val owner = LocalLifecycleOwner.current

        // The provider reuses an instance already held in this entry's store, so the factory below
        // runs only on first use. The entry and its arguments seed the SavedStateHandle.
        val rulesViewModel = ViewModelProvider(
            it.viewModelStore,
            object : AbstractSavedStateViewModelFactory(it, it.arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return rulesViewModelFactory.create(handle, zenvazaViewModel) as T
                }
            }
        )[RulesViewModel::class.java]

        // The class key never changes, so this runs each time the screen enters composition and
        // disposes when it leaves. Returning to the screen calls onCreateHook again on the same
        // retained view model.
        DisposableEffect(rulesViewModel::class) {
            rulesViewModel.onCreateHook()
            onDispose {
                rulesViewModel.clearDestroyResources()
            }
        }

        DisposableEffect(key1 = owner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        rulesViewModel.onStartHook()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        rulesViewModel.onResumeHook()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        rulesViewModel.clearPauseResources()
                    }
                    Lifecycle.Event.ON_STOP -> {
                        rulesViewModel.clearStopResources()
                    }
                    else -> Unit
                }
            }
            // A newly added observer is brought up to the current state, so the start and resume
            // hooks fire at once if the screen is already resumed.
            owner.lifecycle.addObserver(observer)

            onDispose {
                owner.lifecycle.removeObserver(observer)
            }
        }

        RulesScreenComponent(rulesViewModel)
    }
}
