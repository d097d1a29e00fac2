/*
 * Registers the tutorial step screen in a navigation graph and connects its view model to Compose
 * and lifecycle events. The composable gets the view model from the back stack entry's store
 * through the injected host. It calls the create hook on entering composition and the destroy
 * cleanup on leaving, and it forwards start, resume, pause and stop events from the current
 * lifecycle owner. It then renders the step component and turns navigation effects into closing
 * the activity, in one case followed by passing the context to the toolbar navigator. Back presses
 * close the activity instead of popping the graph.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import androidx.activity.compose.BackHandler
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
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.toolbar.ToolbarNavigator

fun NavGraphBuilder.addEvtaVioStepDestination(
    viewModelFactory: EvtaVioStepViewModel.EvtaVioStepViewModelHost,
    navigator: ToolbarNavigator,
    closeActivity: () -> Unit
) = composable(
    route = EvtaVioStepDestination.INSTANCE.route,
    arguments = EvtaVioStepDestination.INSTANCE.arguments,
    deepLinks = EvtaVioStepDestination.INSTANCE.deeplinks,
) { navBackStackEntry ->

    BackHandler { closeActivity() }

    // View model scoped to the back stack entry, created through the injected factory
    val viewModel = ViewModelProvider(
        navBackStackEntry.viewModelStore,
        object : AbstractSavedStateViewModelFactory(navBackStackEntry, navBackStackEntry.arguments) {
            // The key, class and saved-state handle are ignored because the host supplies the
            // instance. The provider calls this only when the entry's store holds no model for the
            // class, so recompositions reuse the same view model.
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The cast holds because only EvtaVioStepViewModel is requested below.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.getViewModel() as T
            }
        }
    )[EvtaVioStepViewModel::class.java]

    // Used to call OnCreate, OnDestroyed hooks on ViewModel
    DisposableEffect(key1 = viewModel::class) {
        // The key is the view model's class, which stays the same, so the hook runs once per entry
        // into composition and not on every recomposition. The paired cleanup runs when the
        // destination leaves composition.
        viewModel.onCreateHook()
        onDispose { viewModel.clearDestroyResources() }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the owner, so a new owner gets a fresh observer. Removing the
    // observer in onDispose stops lifecycle events from reaching the view model after the screen
    // is gone.
    DisposableEffect(key1 = lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> viewModel.onStartHook()
                Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    EvtaVioStepComponent(viewModel)

    val context = LocalContext.current
    viewModel.observeViewEffects { navigation ->
        when (navigation) {
            is EvtaVioStepNavigation.Close -> closeActivity()
            is EvtaVioStepNavigation.GoToRegister -> {
                // The activity is closed first. The navigator then gets the composition's context,
                // which is read outside the effect callback because composition locals can't be
                // read inside it.
                closeActivity()
                navigator.onContextReady(context)
            }
        }
    }
}
