/*
 * Builds the scorer details destination: a ScorerDetailsViewModel is created once per back stack
 * entry, with the entry's IsLive argument as its default saved state. The view model's hooks are
 * tied to composition enter and leave and to the screen's lifecycle events. Its navigation effects
 * become navigateIfResumed calls to scorer selection, period selection or rules. Back press goes
 * to the shared Zenvaza view model instead of popping this entry.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import androidx.activity.compose.BackHandler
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
import androidx.navigation.NavController
import app.extensions.toBundle
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionDestination
import com.jaldavex.feature.zenvaza.ui.rules.RulesDestination
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionDestination
import transitions.ComposeTransitions

/**
 * Registers the scorer details screen in the graph; the Zenvaza view model is shared and closes the
 * whole flow.
 */
internal fun NavGraphBuilder.scorerDetailsDestination(
    scorerDetailsViewModelFactory: ScorerDetailsViewModel.ScorerDetailsViewModelFactory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    composable(
        route = ScorerDetailsRoute.route,
        enterTransition = {
            ComposeTransitions.slideIn(this, AnimatedContentTransitionScope.SlideDirection.Up)
        },
        exitTransition = {
            ComposeTransitions.slideOut(this, AnimatedContentTransitionScope.SlideDirection.Down)
        },
    ) { navBackStackEntry ->
        val isLive = navBackStackEntry.arguments?.getBoolean("IsLive")
        // Arguments can be null, so isLive can be null and is passed on as is; the resulting
        // bundle becomes the default values the SavedStateHandle starts from.
        val defaultArgs = ScorerDetailsViewModel.createSavedState(isLive).toBundle()
        // The provider is keyed by this entry's store and the class, so recomposition gets the
        // same instance while the entry stays on the back stack, and the factory below runs only
        // when none is stored yet.
        val viewModel: ScorerDetailsViewModel = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(navBackStackEntry, defaultArgs) {
                // The cast is unchecked because the factory always returns a
                // ScorerDetailsViewModel whatever class is asked for; it is only asked for that
                // class here.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = scorerDetailsViewModelFactory.create(handle, zenvazaViewModel) as T
            },
        )[ScorerDetailsViewModel::class.java]

        // The key never changes, so onCreateHook runs once on entering composition and
        // clearDestroyResources once on leaving.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose {
                viewModel.clearDestroyResources()
            }
        }

        // Forwards the screen's lifecycle events to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so if it changes the observer moves from the old lifecycle to the
        // new one rather than staying on both.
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
            // On adding, the observer receives the events leading up to the current state, so
            // ON_START and ON_RESUME still reach the view model when the screen is already
            // resumed.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                // Removing the observer stops lifecycle hooks reaching the view model once this
                // content leaves composition.
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // The when covers each event type, so a new ScorerDetailsNavigationEvent needs a branch
        // here.
        viewModel.observeViewEffects { event ->
            when (event) {
                // Each navigation passes this entry to navigateIfResumed together with the target
                // route.
                ScorerDetailsNavigationEvent.GoToScorerSelection -> navigationController.navigateIfResumed(
                    navBackStackEntry,
                    route = ScorerSelectionDestination.Instance.route,
                )

                is ScorerDetailsNavigationEvent.GoToPeriodSelection ->
                    navigationController.navigateIfResumed(
                        navBackStackEntry,
                        route = PeriodSelectionDestination.buildRoute(
                            betId = event.betId,
                            selectionId = event.selectionId,
                            isLive = event.isLive,
                            periodId = event.periodId,
                            closeAfterSelection = false,
                        ),
                    )

                // closeAfterSelection is false for period selection above, while rules and scorer
                // selection use fixed routes with no arguments.
                ScorerDetailsNavigationEvent.GoToRules -> navigationController.navigateIfResumed(
                    navBackStackEntry,
                    route = RulesDestination.Instance.route,
                )
            }
        }

        ScorerDetailsScreen(
            viewModel = viewModel,
        )

        // Back press closes the whole Zenvaza flow
        BackHandler {
            // BackHandler takes the system back press, so the default pop of this entry does not
            // happen.
            zenvazaViewModel.close()
        }
    }
}
