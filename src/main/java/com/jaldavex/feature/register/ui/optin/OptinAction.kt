/*
 * Lists the user events the opt-in screen passes to OptinViewModel.dispatch: link taps by tag, the
 * two switch changes and three button clicks.
 */
package com.jaldavex.feature.register.ui.optin

sealed interface OptinAction {
    data class TncOrConfidentialityClicked(val tag: String) : OptinAction
    data class TncSwitched(val checked: Boolean) : OptinAction
    data class NewsletterSwitched(val checked: Boolean) : OptinAction
    data object ReferralClicked : OptinAction
    data object PromocodeClicked : OptinAction
    data object NextButtonClicked : OptinAction
}
