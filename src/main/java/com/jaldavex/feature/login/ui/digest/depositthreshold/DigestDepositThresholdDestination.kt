/*
 * Registers a destination for a deposit threshold flow that hosts its own nested graph of landing
 * page, country info and job screens, all sharing one view model built from the supplied factory
 * and the outer digest view model. The composition's lifecycle is forwarded to that view model,
 * and each nested route change is reported back to it. Its view effects then drive navigation
 * inside the nested graph, or in the outer one once the nested graph is empty. Two modals are
 * drawn from its view state.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import betting2.Visibility
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalContent
import kotlinx.coroutines.flow.collectLatest

/**
 * Draws the close confirmation modal only when the visibility holds a basic modal. The upper
 * button and dismissal send back, and the lower button sends quit.
 */
@Composable
private fun CloseFlowModal(
    visibility: Visibility,
    onAction: (CountryInfoAction) -> Unit,
) {
    visibility.onVisible<ModalContent.BasicModal> { state ->
        BasicModal(
            modalViewState = state,
            onUpButtonClick = { onAction(BackAction.INSTANCE) },
            onDownButtonClick = { onAction(QuitAction.INSTANCE) },
            onDismissRequest = { onAction(BackAction.INSTANCE) },
        )
    }
}

fun NavGraphBuilder.depositThresholdDestination(
    digestViewModel: DigestViewModel,
    digestDepositThresholdViewModelFactory: DepositThresholdDigestViewModel.DepositThresholdFactory,
    navController: NavHostController,
) {
    // The view model lives in the back stack entry's store, so it survives recomposition. The
    // factory ignores the key, class and saved state handle and always delegates to the injected
    // factory.
    composable(route = DepositThresholdRoute.INSTANCE.route) { backStackEntry ->
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, backStackEntry.arguments) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    digestDepositThresholdViewModelFactory.create(digestViewModel) as T
            },
        )[DepositThresholdDigestViewModel::class.java]

        // The key is the view model class, which never changes, so the create hook and the destroy
        // cleanup each run once per stay in composition.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()

            onDispose { viewModel.clearDestroyResources() }
        }

        // Forwards the lifecycle events of the current owner to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
        // ON_CREATE and ON_DESTROY fall to the else branch. Removing the observer on dispose stops
        // an old owner from calling into the view model.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> viewModel.onStartHook()

                    Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()

                    Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()

                    Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()

                    else -> {
                        // Do nothing
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)

            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        // The nested controller is remembered only by this composition, so the inner back stack
        // restarts at the landing page when the composition is rebuilt.
        val localNavController = rememberNavController()
        NavHost(
            navController = localNavController,
            startDestination = LandingPageRoute.INSTANCE.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            depositThresholdLandingPageDestination(viewModel)
            depositThresholdCountryInfoDestination(viewModel)
            depositThresholdJobDestination(viewModel)
        }

        // collectLatest drops a previous entry's handling when a new one arrives. Each route,
        // including the start route, is sent to the view model.
        LaunchedEffect(key1 = localNavController) {
            localNavController.currentBackStackEntryFlow.collectLatest {
                viewModel.onAction(CountryInfoAction.DestinationChanged(it.destination.route))
            }
        }

        viewModel.observeViewEffects { effect ->
            when (effect) {
                is NavigateToCountryInfoAction ->
                    localNavController.navigate(CountryInfoRoute.INSTANCE.route)
                is CountryInfoToJob ->
                    localNavController.navigate(JobRoute.INSTANCE.route)
                is ThresholdNavigation.PopBackStackAction -> {
                    // popBackStack returns false when the nested stack can't pop, for example with
                    // only the landing page left, so back leaves the whole flow.
                    if (!localNavController.popBackStack()) {
                        // Nothing left to pop in the local graph, so pop the outer one
                        navController.popBackStack()
                    }
                }
            }
        }

        val state by viewModel.viewStatesAsState()
        CloseFlowModal(visibility = state.closeConfirmationModalViewState, onAction = viewModel::onAction)

        // The error modal has no lower button. Its button and dismissal both send
        // ConfirmCloseAction.
        state.errorModalViewState.onVisible<ModalContent.BasicModal> { modal ->
            BasicModal(
                modalViewState = modal,
                onUpButtonClick = { viewModel.onAction(ConfirmCloseAction) },
                onDismissRequest = { viewModel.onAction(ConfirmCloseAction) },
            )
        }
    }
}
