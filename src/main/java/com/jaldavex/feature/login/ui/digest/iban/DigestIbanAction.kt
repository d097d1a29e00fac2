/*
 * Defines every intent the IBAN digest screen can send. Modal-only intents are nested under
 * ModalAction, so modal state can refer to just those.
 */
package com.jaldavex.feature.login.ui.digest.iban

sealed interface DigestIbanAction {
    data class ChangeIban(val newIban: String) : DigestIbanAction

    data object Skip : DigestIbanAction

    data object Submit : DigestIbanAction

    data object ClearIban : DigestIbanAction

    data object ClickOcrIcon : DigestIbanAction

    data object EasyPeasy : DigestIbanAction

    /**
     * Nested so each ModalAction still counts as a DigestIbanAction.
     */
    sealed interface ModalAction : DigestIbanAction {
        data object Dismiss : ModalAction

        data object DismissAndClose : ModalAction

        data object RetryFetchCountries : ModalAction
    }
}
