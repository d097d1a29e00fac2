/*
 * Registers a dialog destination under MelriZoDialogRoute.route in a NavGraphBuilder. The
 * destination shows MelriZoDialog and passes it the caller's dismiss callback.
 */
package app.tooltip

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

fun NavGraphBuilder.melriZoDialogDestination(
    onDismissDialog: () -> Unit
) {
    dialog(
        MelriZoDialogRoute.route
    ) {
        MelriZoDialog(onDismissDialog)
    }
}

/** Route of the MelriZo (suspended odds) dialog. */
object MelriZoDialogRoute {
    const val route = "melriZoDialog"
}
