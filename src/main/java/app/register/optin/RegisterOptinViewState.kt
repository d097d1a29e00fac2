/*
 * Immutable UI state for the opt-in screen in which every flag starts false and both texts start
 * empty. RegisterOptinTextFactory fills only the two annotated texts, and other fields can be set
 * through the generated copy.
 */
package app.register.optin

import androidx.compose.ui.text.AnnotatedString

/**
 * tncAndPrivacy and privacyNotice carry the TNC and PRIVACY link annotations added by the text
 * factory.
 */
data class RegisterOptinViewState(
    val isTncSwitchChecked: Boolean = false,
    val isNewsletterSwitchChecked: Boolean = false,
    val tncAndPrivacy: AnnotatedString = AnnotatedString(""),
    val isButtonEnabled: Boolean = false,
    val isButtonLoading: Boolean = false,
    val displayGodfatherPromoOptinTitle: Boolean = false,
    val displayPromoOptin: Boolean = false,
    val isPromoOptinSelected: Boolean = false,
    val displayGodfatherOptin: Boolean = false,
    val isGodfatherOptinSelected: Boolean = false,
    val displayAdultBadge: Boolean = false,
    val displayPrivacyNotice: Boolean = false,
    val privacyNotice: AnnotatedString = AnnotatedString(""),
    val isReferralDisabled: Boolean = false,
    val isRegulationAdult: Boolean = false,
    val isRegulationGodfather: Boolean = false,
)
