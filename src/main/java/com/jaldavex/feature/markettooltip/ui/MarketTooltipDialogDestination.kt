/*
 * Registers the tooltip dialog as a composable navigation destination. For each back-stack entry
 * it gets a LegacyMarketTooltipViewModel scoped to that entry's ViewModelStore. The view model is
 * created through the app injector with a SavedStateHandle seeded from the entry's arguments. Two
 * DisposableEffects forward composition entry and exit, and lifecycle events, to the view model's
 * hooks before the dialog is drawn.
 */
package com.jaldavex.feature.markettooltip.ui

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
import injection.injectorOf

fun NavGraphBuilder.marketTooltipDialogDestination(
    onDismissDialog: () -> Unit
) {
    composable(
        route = MarketTooltipDestination.route,
        arguments = MarketTooltipDestination.arguments,
    ) { navBackStackEntry ->
        val context = LocalContext.current

        // ViewModelProvider returns the instance already held in this entry's store, so create
        // runs only when the store has none.
        val viewModel: LegacyMarketTooltipViewModel = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(
                navBackStackEntry,
                navBackStackEntry.arguments
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = context.injectorOf().viewModelFactory().create(handle) as LegacyMarketTooltipViewModel as T
            }
        )[LegacyMarketTooltipViewModel::class.java]

        // The key is the view model's class and does not change, so onCreateHook runs once when
        // the destination enters composition. clearDestroyResources runs when it leaves.
        DisposableEffect(key1 = viewModel::class) {
            viewModel.onCreateHook()
            onDispose {
                viewModel.clearDestroyResources()
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current

        // The observer is registered again if the lifecycle owner changes. Removing it on dispose
        // stops events from reaching the view model after the screen leaves.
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

            // Adding the observer replays events up to the current state, so ON_START and
            // ON_RESUME fire at once if the owner is already resumed.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        MarketTooltipDialog(
            viewModel = viewModel,
            onDismissDialog = onDismissDialog,
        )
    }
}
