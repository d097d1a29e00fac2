/*
 * Registers the tutorial's popular step as a navigation destination and binds its view model to
 * the back stack entry. The view model comes from a factory that ignores the key and the
 * SavedStateHandle and passes in the activity's header view model. Its create and destroy hooks
 * follow the destination's composition, and its start, resume, pause and stop hooks follow the
 * current lifecycle owner. The view model's navigation effects become NavController calls or
 * closeActivity.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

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
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepDestination
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarNavigator

/**
 * The first page of the bet tutorial (the popular list and its betting slip steps). Its view model
 * takes the activity's header view model; GoToEvtaVio moves on to the my-bets page, Close and
 * GoToRegister end the activity (GoToRegister then opens registration).
 */
fun NavGraphBuilder.popularStepDestination(
    viewModelFactory: PopularStepViewModel.Factory,
    mainHeaderViewModel: MainHeaderViewModel,
    navController: NavController,
    toolbarCallbacks: ToolbarNavigator,
    closeActivity: () -> Unit,
) = composable(
    route = PopularStepDestination.INSTANCE.route,
    arguments = PopularStepDestination.INSTANCE.arguments,
    deepLinks = PopularStepDestination.INSTANCE.deeplinks,
) { navBackStackEntry ->

    BackHandler { closeActivity() }

    // ViewModelProvider on the entry's store returns the stored instance on recomposition and
    // across configuration changes. viewModelFactory.create therefore runs only while the entry
    // holds no PopularStepViewModel yet.
    val viewModel = ViewModelProvider(
        navBackStackEntry.viewModelStore,
        object : AbstractSavedStateViewModelFactory(navBackStackEntry, navBackStackEntry.arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The cast is unchecked: the factory always builds a PopularStepViewModel,
                // whatever modelClass is asked for, and the only class requested below is
                // PopularStepViewModel.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(mainHeaderViewModel) as T
            }
        }
    )[PopularStepViewModel::class.java]

    // The key is the view model's class, which does not change, so onCreateHook runs when the
    // destination enters composition and clearDestroyResources runs when it leaves, not on each
    // recomposition.
    DisposableEffect(key1 = viewModel::class) {
        viewModel.onCreateHook()
        onDispose { viewModel.clearDestroyResources() }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, the observer is removed from the old
    // lifecycle and added to the new one.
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
        // A newly added observer is brought up to the lifecycle's current state. If the owner is
        // already resumed, ON_START and ON_RESUME reach the hooks right away.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    PopularStepComponent(viewModel)

    val context = LocalContext.current
    viewModel.observeViewEffects { navigation ->
        when (navigation) {
            is PopularStepNavigationEvent.GoToEvtaVio -> navController.navigate(EvtaVioStepDestination.INSTANCE.route) {
                // popUpTo with inclusive removes this step from the back stack, so going back from
                // the my-bets page does not return to the popular step.
                popUpTo(PopularStepDestination.INSTANCE.route) { inclusive = true }
            }
            is PopularStepNavigationEvent.Close -> closeActivity()
            is PopularStepNavigationEvent.GoToRegister -> {
                // The activity is closed first, then onContextReady receives the context read from
                // this composition.
                closeActivity()
                toolbarCallbacks.onContextReady(context)
            }
        }
    }
}
