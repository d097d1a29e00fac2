/*
 * Navigation commands: move to a NavDirections destination, or move up one level.
 */
package app.lifecycle

import androidx.navigation.NavDirections

sealed class NavigationAction {
    data class NavigateTo(val direction: NavDirections): NavigationAction()
    object NavigateUp: NavigationAction()
}
