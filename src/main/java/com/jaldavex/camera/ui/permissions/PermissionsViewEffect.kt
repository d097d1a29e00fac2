/*
 * One-shot effects from PermissionsViewModel: one requests the camera permission, the other
 * performs a navigation action.
 */
package com.jaldavex.camera.ui.permissions

import app.lifecycle.NavigationAction

sealed class PermissionsViewEffect {

    data object CheckPermissions : PermissionsViewEffect()

    data class Navigation(val navigationViewEffect: NavigationAction) : PermissionsViewEffect()
}
