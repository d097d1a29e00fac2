/*
 * Registers the cashout info dialog destination; on each display it takes the view model from the
 * back stack entry's store, attaches two disposable effects that drive the view model's hooks, and
 * renders the dialog.
 */
package app.cashout

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

fun NavGraphBuilder.cashoutTooltipDialogDestination(onDismissDialog: () -> Unit) {
    dialog(
        route = CashoutInfoRoutes.dialogRoute.route,
        arguments = CashoutInfoRoutes.dialogRoute.arguments,
    ) { navBackStackEntry ->
        val context = LocalContext.current
        val bundle = navBackStackEntry.arguments
        // The factory only runs the first time this entry's store is asked for this class; later
        // recompositions get the same instance.
        val viewModel = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            CashoutInfoViewModelFactory(
                owner = navBackStackEntry,
                bundle = bundle,
                context = context
            )
        ).get(CashoutInfoDialogViewModel::class.java)
        val viewModelEffect = remember(viewModel) { ViewModelDisposableEffect(viewModel) }
        DisposableEffect(viewModel::class, viewModelEffect)
        val lifecycleOwner = LocalLifecycleOwner.current
        val lifecycleEffect = remember(viewModel, lifecycleOwner) {
            LifecycleDisposableEffect(
                owner = lifecycleOwner,
                viewModel = viewModel,
            )
        }
        // Keyed on the owner, so a new owner detaches the old observer and attaches a fresh one.
        DisposableEffect(lifecycleOwner, lifecycleEffect)
        CashoutInfoDialogComponent(
            viewModel = viewModel,
            onDismissDialog = onDismissDialog,
        )
    }
}
