/*
 * Lists the bank account UI actions as a sealed set, so a when over them can be exhaustive; only
 * IBAN edits and the RIB card toggle carry data.
 */
package com.jaldavex.documents.ui.bankaccount

sealed interface BankAccountAction {
    data object BackCtaClicked : BankAccountAction
    data object EasyPeasyButtonClicked : BankAccountAction
    data object CleanIbanValueIconClicked : BankAccountAction
    data object SendBankAccountButtonClicked : BankAccountAction

    data class IbanValueChanged(val iban: String) : BankAccountAction
    data class HowToFindRibCardClicked(val isExpanded: Boolean) : BankAccountAction
    data object IbanOcrIconClicked : BankAccountAction
}
