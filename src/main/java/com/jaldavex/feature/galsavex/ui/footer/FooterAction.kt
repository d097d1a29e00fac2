/*
 * Lists the footer's user events as one sealed type, so the compiler can check that a `when` over
 * them covers every case.
 */
package com.jaldavex.feature.galsavex.ui.footer

import androidx.compose.ui.text.input.TextFieldValue

sealed interface FooterAction {
    /**
     * Carries the whole TextFieldValue, so the selection and composition state travel with the
     * typed stake text.
     */
    data class StakeChange(val stakeFieldValue: TextFieldValue) : FooterAction
    data class SwitchChange(val checked: Boolean) : FooterAction
    data class TemplateChange(val template: SystemTemplateState) : FooterAction
    data object TaxIconClick : FooterAction
    data class FocusChange(val hasFocus: Boolean) : FooterAction
    data object Bet : FooterAction
    data object AttachCustomKeyboard : FooterAction
    data object InsuranceDisplayModal : FooterAction
    data object OnboardingInsuranceBetDismissed : FooterAction
    data class InsureBet(val insure: Boolean) : FooterAction
}
