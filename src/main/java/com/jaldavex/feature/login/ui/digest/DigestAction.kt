/*
 * Closed set of navigation commands for the digest flow; only DispatchDeeplink carries data, and
 * the rest are singleton objects.
 */
package com.jaldavex.feature.login.ui.digest

import deeplink.Deeplink

sealed interface DigestAction {
    data object Close : DigestAction
    data class DispatchDeeplink(val deeplink: Deeplink) : DigestAction
    data object GoToDeposit : DigestAction
    data object GoToIdentityDocumentUpload : DigestAction
    data object GoToLogin : DigestAction
    data object GoToTermsAndConditions : DigestAction
}
