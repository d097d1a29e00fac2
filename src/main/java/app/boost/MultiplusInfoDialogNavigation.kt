/*
 * Registers the multiplus info dialog route in a navigation graph. Each time the destination
 * composes, it gets a BoostSummaryViewModel from the back stack entry's store, ties it to
 * composition entry and exit and to host lifecycle events, then hands it and the dismiss callback
 * to multiplusInfoDialog.
 */
package app.boost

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
import app.resources.tooltipInjector

/**
 * onDismissDialog is not called here; it is passed unchanged to multiplusInfoDialog.
 */
fun NavGraphBuilder.multiplusInfoDialogDestination(
    onDismissDialog: () -> Unit
) {
    val destination =
        MultiplusInfoDialogDestination.route()
    composable(route = destination) { backStackEntry ->
        val context = LocalContext.current
        // The view model is scoped to the back stack entry and built by the tooltip injector.
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, backStackEntry.arguments) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The key, class and saved-state handle are ignored; the instance comes from
                    // the injector's style config, and get caches it in the entry's store, so this
                    // factory runs only when the store holds no such model.
                    return context.tooltipInjector()
                        .getStyleConfig()
                        .getViewModel() as T
                }
            }
        ).get(BoostSummaryViewModel::class.java)
        // Keyed on the view model's class, which never changes here, so onCreateHook runs once on
        // entering composition and clearDestroyResources once on leaving.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose {
                viewModel.clearDestroyResources()
            }
        }
        // Forwards the host's lifecycle events to the view model.
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner: if the owner changes, the old observer is removed before a
        // new one is attached.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // ON_CREATE and ON_DESTROY fall to the else branch; creation and teardown
                    // hooks follow composition through the effect above instead.
                    Lifecycle.Event.ON_START -> viewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                    else -> Unit
                }
            }
            // An observer added to a lifecycle that is already started or resumed receives the
            // events it missed, so onStartHook and onResumeHook still run on first composition.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        multiplusInfoDialog(
            viewModel = viewModel,
            onDismissDialog = onDismissDialog,
        )
    }
}
