/*
 * Exposes navController.navigateUp as a no-argument callback and drops its boolean result, which
 * tells whether navigation happened.
 */
package reg.jaldavex.sport.navigation

import androidx.navigation.NavController

internal class NavigateUpCallback(
    private val navController: NavController
) : () -> Unit { override operator fun invoke() { navigateUpAction() }

private fun navigateUpAction() {
    navController.navigateUp()
}
}
