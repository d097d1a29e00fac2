/*
 * Kotlin object of R.string ids for the login screen, its status and error pop-ups, and its
 * buttons. Java code reaches these ids through LoginStrings.INSTANCE getters.
 */
package resources

import reg.jaldavex.sport.R

/**
 * String resources of the login screen and its status and error pop-ups.
 */
object LoginStrings {
    /**
     * Message and highlight pairs exist for status zero, one and other, while statusTwoText and
     * statusOtherText are single texts; nothing here chooses which status applies.
     */
    val statusZeroMessage = R.string.statusZeroMessage
    val statusZeroHighlight = R.string.statusZeroHighlight
    val statusOneMessage = R.string.statusOneMessage
    val statusOneHighlight = R.string.statusOneHighlight
    val statusOtherMessage = R.string.statusOtherMessage
    val statusOtherHighlight = R.string.statusOtherHighlight
    val statusTwoText = R.string.statusTwoText
    val statusOtherText = R.string.statusOtherText
    /**
     * Several field names differ from their resource names (errorTitle is login_error_title,
     * loginButton is login), so search by the resource name when renaming.
     */
    val errorTitle = R.string.login_error_title
    val failedText = R.string.login_failed_text
    val icjePopupTitle = R.string.login_icje_popup_title
    val icjePopupText = R.string.login_icje_popup_text
    val icjePopupSend = R.string.login_icje_popup_send
    val icjePopupLeave = R.string.login_icje_popup_leave
    val close = R.string.close
    val usernameLabel = R.string.login_username_label
    val loginButton = R.string.login
    val registerButton = R.string.login_register_button
    val forgotPasswordButton = R.string.login_forgot_password_button
    val biometricSwitchLabel = R.string.login_biometric_switch_label
}
