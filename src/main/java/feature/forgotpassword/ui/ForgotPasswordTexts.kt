/*
 * Gathers the string resource ids of the forgot-password flow as properties, so its screens look
 * them up through this one object instead of through R.
 */
package feature.forgotpassword.ui

import reg.jaldavex.sport.R

/**
 * String resources of the forgot-password screens (request and new password).
 */
object ForgotPasswordTexts {
    /**
     * The upper-case properties map to resources with the same upper-case names, and the rest use
     * camel case; each property keeps its resource's name.
     */
    val BUTTON_TEXT = R.string.BUTTON_TEXT
    val ERROR_CONTENT = R.string.ERROR_CONTENT
    val ERROR_TITLE = R.string.ERROR_TITLE
    val LINK_SENT_CONTENT = R.string.LINK_SENT_CONTENT
    val LINK_SENT_TITLE = R.string.LINK_SENT_TITLE
    val accountReactivationErrorText = R.string.accountReactivationErrorText
    val bottomSheetTitleText = R.string.bottomSheetTitleText
    /**
     * cancel and cancelButton refer to two distinct resources, so changing one text leaves the
     * other as it is.
     */
    val cancel = R.string.cancel
    val cancelButton = R.string.cancelButton
    val chooseNewPasswordSubtitle = R.string.chooseNewPasswordSubtitle
    val closeButtonText = R.string.closeButtonText
    val forgotPasswordDescription = R.string.forgotPasswordDescription
    val forgotPasswordTitle = R.string.forgotPasswordTitle
    val genericErrorText = R.string.genericErrorText
    val goToLoginButtonText = R.string.goToLoginButtonText
    val invalidPasswordFormatErrorText = R.string.invalidPasswordFormatErrorText
    val invalidTokenErrorText = R.string.invalidTokenErrorText
    val newPasswordLabel = R.string.newPasswordLabel
    val passwordIdenticalErrorText = R.string.passwordIdenticalErrorText
    val sendLink = R.string.sendLink
    val successContentText = R.string.successContentText
    val validateNewPasswordButton = R.string.validateNewPasswordButton
}
