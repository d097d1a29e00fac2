/*
 * Lists the one-off effects of the opt-in step: a navigation carrying its action, opening the
 * terms or privacy page, and showing a transient message.
 */
package com.jaldavex.feature.register.ui.optin

import app.lifecycle.NavigationAction
import app.transientmessage.TransientAppMessage

/** One-off events from OptinViewModel to RegisterOptinFragment. */
sealed class RegisterOptinViewEffect {
    data class Navigate(val effect: NavigationAction) : RegisterOptinViewEffect()
    data object OpenTnc : RegisterOptinViewEffect()
    data object OpenPrivacy : RegisterOptinViewEffect()
    data class ShowTransientMessage(val message: TransientAppMessage) : RegisterOptinViewEffect()
}
