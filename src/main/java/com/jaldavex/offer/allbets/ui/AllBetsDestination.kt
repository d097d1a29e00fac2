/*
 * Registers the all-bets screen in a navigation graph under one route and deep link. The screen's
 * view model lives in the back stack entry's store. Disposable effects tie its hooks to
 * composition and to lifecycle events, and its view effects become the caller's navigation
 * callbacks.
 */
package com.jaldavex.offer.allbets.ui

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
import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.offer.match.ui.MatchDestinationArgs
import offer.di.getOfferInjectorFromContext

fun NavGraphBuilder.allBetsDestination(
    goToMatch: (MatchDestinationArgs) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
) {
    composable(AllBetsDestination.route, deepLinks = AllBetsDestination.deeplinks) { navBackStackEntry ->
        val context = LocalContext.current
        // The factory runs only when the store holds no AllBetsViewModel yet, so the same model
        // survives recomposition for the life of the back stack entry. The SavedStateHandle it
        // receives is left unused.
        val viewModel =
            ViewModelProvider(
                navBackStackEntry.viewModelStore,
                object : AbstractSavedStateViewModelFactory(navBackStackEntry, navBackStackEntry.arguments) {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T =
                        context
                            .getOfferInjectorFromContext()
                            .allBetsViewModelFactory()
                            .create() as T
                },
            ).get(AllBetsViewModel::class.java)

        // The key is the view model's class, which does not change, so the create hook runs once
        // when the screen enters composition and the destroy cleanup runs when it leaves.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose { viewModel.clearDestroyResources() }
        }

        // Forwards the screen's lifecycle events to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
        // If the lifecycle owner changes, the observer is registered again. Removing it on dispose
        // keeps events from reaching the model after the screen has gone.
        DisposableEffect(lifecycleOwner) {
            val observer =
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> viewModel.onStartHook()
                        Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                        Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                        Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                        else -> Unit
                    }
                }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        AllBetsComponent(viewModel)
        viewModel.observeViewEffects { effect ->
            when (effect) {
                is AllBetsEffect.OpenMatch -> goToMatch(MatchDestinationArgs(effect.eventId))
                is AllBetsEffect.NavigateHome -> displaySuspendedOddsInfo()
            }
        }
    }
}

/**
 * The routeName and deepLinkUri getters repeat the literals passed to RouteDefinition, so any
 * change has to be made in both places.
 */
object AllBetsDestination : RouteDefinition(
    route = "all_bets",
    deeplinks = listOf(navDeepLink {
        uriPattern = "jaldavex://all_bets"
    })
) {

    val routeName: String
        get() = "all_bets"

    val deepLinkUri: String
        get() = "jaldavex://all_bets"
}
