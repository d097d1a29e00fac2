/*
 * Registers the question screen in a navigation graph and wires its view model to Compose and
 * lifecycle events. The view model is built from the injected factory, stored in the back stack
 * entry, and given create and destroy hooks tied to composition plus hooks for start, resume,
 * pause and stop. The screen draws the component from that view model. It then turns the view
 * model's effects into either finishing the host activity or navigating to the result route with
 * the score.
 */
package com.jaldavex.feature.icje.ui.question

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
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.findActivity
import com.jaldavex.feature.icje.ui.result.IcjeResultRoute

fun NavGraphBuilder.icjeQuestionDestination(
    icjeQuestionViewModelFactory: IcjeQuestionViewModel.QuestionViewModelFactory,
    navController: NavHostController
) {
    // ViewModelProvider keeps one instance per key in the entry's store, so the anonymous factory
    // runs only when this entry has no view model yet, not on every recomposition.
    composable(route = QuestionScreen.INSTANCE.route) { navBackStackEntry ->
        val viewModel = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(
                navBackStackEntry,
                navBackStackEntry.arguments
            ) {
                // The cast holds because the only class requested is IcjeQuestionViewModel; key,
                // modelClass, handle and arguments are all ignored.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T =
                    icjeQuestionViewModelFactory.create() as T
            }
        )[IcjeQuestionViewModel::class.java].also {
            // The class key never changes, so this runs when the destination enters composition
            // and disposes when it leaves. Leaving, for example by navigating to the result
            // screen, calls clearDestroyResources while the view model stays in the entry's store.
            DisposableEffect(key1 = it::class) {
                it.onCreateHook()
                onDispose { it.clearDestroyResources() }
            }

            val lifecycleOwner = LocalLifecycleOwner.current
            // addObserver replays events up to the current state, so a resumed owner delivers
            // ON_START then ON_RESUME immediately. Keying on lifecycleOwner moves the observer if
            // the owner changes.
            DisposableEffect(key1 = it, key2 = lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> it.onStartHook()
                        Lifecycle.Event.ON_RESUME -> it.onResumeHook()
                        // ON_CREATE and ON_DESTROY fall through, as the first effect covers them.
                        Lifecycle.Event.ON_PAUSE -> it.clearPauseResources()
                        Lifecycle.Event.ON_STOP -> it.clearStopResources()
                        else -> Unit
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the observer stops hooks from firing after the screen leaves
                // composition.
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
        }

        IcjeQuestionComponent(viewModel = viewModel)
        val context = LocalContext.current

        // If findActivity returns null, Close does nothing. Navigate pushes the result route on
        // top, so this entry stays on the back stack.
        viewModel.observeViewEffects {
            when (it) {
                is IcjeViewEffect.ActivityDashboardViewEffectClose -> context.findActivity()?.finish()
                is IcjeViewEffect.ActivityDashboardViewEffectNavigate -> navController
                    .navigate(IcjeResultRoute.routeFor(it.score))
            }
        }
    }
}
