/*
 * Registers the lobby screen as a navigation destination, builds its view model, forwards
 * lifecycle events to it, draws the lobby and turns the view model's effects into navigation or
 * activity actions. challengeId and userLevel become the saved-state arguments, and the factory
 * gets the SavedStateHandle plus the shared rules and header view models. The view model's create
 * hook runs when the screen enters composition, and its clear step runs when the screen leaves.
 * The start, resume, pause and stop events are passed on while the screen is composed.
 * handleEffect maps each lobby event to a URL, finish, a deep link, a route inside the graph or
 * the particles activity.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.findActivity
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.feature.norvalio.ui.NorvaLioViewModel
import com.jaldavex.feature.melneto.ui.MelsaTraWebviewRoute
import com.jaldavex.sdk.animation.ParticlesActivity
import com.jaldavex.toolbar.MainHeaderViewModel
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.extensions.openUrl
import app.extensions.toBundle

/**
 * The view model's initial saved state comes from the challengeId and userLevel passed here, not
 * from values read off navBackStackEntry.
 */
internal fun NavGraphBuilder.zennozaLobbyDestination(
    viewModelFactory: ZennozaLobbyViewModel.Factory,
    rulesBottomSheetViewModel: NorvaLioViewModel,
    mainHeaderViewModel: MainHeaderViewModel,
    deepLinkNavigator: DeeplinkNavigator,
    navigationController: NavController,
    challengeId: String,
    userLevel: Int,
    finish: () -> Unit,
) {
    // The slide transitions below run each time this route enters or leaves.
    composable(
        route = ZennozaRoute.route,
        arguments = ZennozaRoute.arguments,
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() }
    ) { navBackStackEntry ->

        val args = ZennozaLobbyViewModel.createArguments(challengeId, userLevel)
        // The provider is scoped to the back stack entry's store, so the factory runs only once
        // per entry. Later recompositions get the cached view model, and it lives until the entry
        // leaves the back stack. The args bundle becomes the default content of the
        // SavedStateHandle.
        val viewModel = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(
                navBackStackEntry,
                args.toBundle(),
            ) {
                // Key and modelClass are ignored and the result is cast unchecked, so only
                // ZennozaLobbyViewModel may be requested through this provider.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = viewModelFactory.create(handle, rulesBottomSheetViewModel, mainHeaderViewModel) as T
            }
        )[ZennozaLobbyViewModel::class.java]

        // The key never changes, so the create hook runs once when the destination enters
        // composition and the destroy-scoped work is cleared once when it leaves.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose {
                viewModel.clearDestroyResources()
            }
        }

        // Forwards the host lifecycle events to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keying on the lifecycle owner registers the observer again if the owner changes.
        // Removing it on dispose stops events from reaching the view model after the screen leaves
        // composition.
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
            // A newly added observer is brought up to the owner's current state. If the host is
            // already resumed, ON_START and then ON_RESUME reach the view model at once.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // If no activity can be found from the context, nothing is drawn and no effects are
        // collected.
        val activity = LocalContext.current.findActivity()
            if (activity != null) {
                ZennozaLobbyComponent(viewModel)

                // Effects are handled with the activity found above, which serves as the context
                // for URLs, deep links and activity starts.
                viewModel.observeViewEffects { effect ->
                    handleEffect(
                        finish = finish,
                        deepLinkNavigator = deepLinkNavigator,
                        activity = activity,
                        navigationController = navigationController,
                        navBackStackEntry = navBackStackEntry,
                        effect = effect,
                    )
                }
            }
    }
}

/**
 * The lobby slides out toward the right over 400 ms.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
    return slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(400),
    )
}

/**
 * The lobby slides in toward the left over 400 ms, mirroring the exit.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
    return slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(400),
    )
}

/**
 * Maps one lobby event to a single side effect. Only the game case navigates inside this graph;
 * the others go to the activity, the deep link navigator or the caller's finish callback.
 */
private fun handleEffect(
    finish: () -> Unit,
    deepLinkNavigator: DeeplinkNavigator,
    activity: ComponentActivity,
    navigationController: NavController,
    navBackStackEntry: NavBackStackEntry,
    effect: LobbyEvent,
) {
    when (effect) {
        is LobbyEvent.NavigateToTnC -> {
            activity.openUrl(effect.url)
        }
        LobbyEvent.Close -> {
            // How the lobby closes depends on the finish callback given at registration.
            finish()
        }
        is LobbyEvent.NavigateToDeeplink -> {
            // The app link is sent with exactly one extra parameter, "standalone" set to "true".
            deepLinkNavigator.handleDeeplink(
                activity,
                Deeplink(
                    effect.appLink,
                    mapOf("standalone" to "true")
                )
            )
        }
        is LobbyEvent.NavigateToGame -> {
            // The game origin is always the fixed "SPORT".
            navigationController.navigateIfResumed(
                navBackStackEntry = navBackStackEntry,
                route = MelsaTraWebviewRoute.buildRoute(
                    url = effect.url,
                    trackingIdentifier = effect.trackingIdentifier,
                    gameOrigin = "SPORT"
                )
            )
        }
        is LobbyEvent.StartParticles -> {
            // The particle animation runs as a separate activity, started with the start position,
            // end position and animation resource from the event.
            activity.startActivity(
                ParticlesActivity.createIntent(
                    context = activity,
                    startPosition = effect.startPosition,
                    endPosition = effect.endPosition,
                    lottieRes = effect.animationRes
                )
            )
        }
    }
}
