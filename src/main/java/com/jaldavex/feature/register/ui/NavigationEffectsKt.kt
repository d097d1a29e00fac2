package com.jaldavex.feature.register.ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.extensions.ensureNotNull
import app.lifecycle.NavigationAction

/**
 * NavigateTo is silently dropped when the current destination has no matching action. NavigateUp
 * calls ensureNotNull on the result of navigateUp().
 */
internal fun Fragment.handleNavigationEffect(navigationViewEffect: NavigationAction) {
    when (navigationViewEffect) {
        is NavigationAction.NavigateTo -> findNavController().navigateIfPresent(navigationViewEffect.direction)
        is NavigationAction.NavigateUp -> findNavController().navigateUp().ensureNotNull()
    }
}

// Navigates only when the current destination declares the requested action.
private fun NavController.navigateIfPresent(navDirections: NavDirections) {
    // A null current destination also skips navigation. A stale or repeated NavigateTo is ignored
    // instead of reaching navigate(), which throws for an unknown action.
    val action = currentDestination?.getAction(navDirections.actionId)
    if (action != null) this.navigate(navDirections)
}
