/*
 * Side effects of the username screen, whose only case wraps a navigation action.
 */
package com.jaldavex.feature.register.ui.username

import app.lifecycle.NavigationAction

sealed class UsernameViewEffect {
    data class Navigation(
        val navigationViewEffect: NavigationAction
    ) : UsernameViewEffect()
}
