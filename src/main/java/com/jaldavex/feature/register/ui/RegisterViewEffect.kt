/*
 * Sealed wrapper whose only case carries a NavigationAction.
 */
package com.jaldavex.feature.register.ui

import app.lifecycle.NavigationAction

sealed class RegisterViewEffect {
    data class Navigation(val navigationViewEffect: NavigationAction) : RegisterViewEffect()
}
