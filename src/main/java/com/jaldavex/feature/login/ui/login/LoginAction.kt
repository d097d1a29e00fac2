/*
 * Closed set of effects the login screen can emit; because the interface is sealed, a when over it
 * can be exhaustive. Three variants carry data and five carry none.
 */
package com.jaldavex.feature.login.ui.login

import deeplink.Deeplink

sealed interface LoginAction {
    data class GoToForgotPassword(val username: String?) : LoginAction
    data class DispatchDeeplink(val deeplink: Deeplink) : LoginAction
    data class OpenLink(val link: String) : LoginAction
    data object GoToDigest : LoginAction
    data object ShowFingerprintOnboarding : LoginAction
    data object ShowFingerprintEnrollment : LoginAction
    data object GoToRegister : LoginAction
    data object Close : LoginAction
}
