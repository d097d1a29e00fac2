/*
 * Registers the modal from show as a navigation dialog destination under a fixed route string, so
 * navigating to that route opens it and forwards the dismiss callback.
 */
package tooltip.suspended

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

fun NavGraphBuilder.registerDestination(onDismissDialog: () -> Unit) {
    dialog(
        SuspendedInfoRoutes.SuspendedInfo.route
    ) {
        show(
            onDismissDialog = onDismissDialog
        )
    }
}

/** Routes of the suspended-odds info dialog. */
object SuspendedInfoRoutes {
    object SuspendedInfo {
        const val route = "suspendedInfo"
    }
}
