/*
 * Defines each user action the address modification screen can emit: wrapped text-field suggestion
 * events, plus back, modal dismiss, cancel and modify presses.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import com.jaldavex.core.textfield.ui.SuggestionEvent

sealed interface AddressModificationAction {
    data class FieldsAction(val fieldsAction: SuggestionEvent) : AddressModificationAction
    data object BackCtaClicked : AddressModificationAction
    data object DismissModalRequested : AddressModificationAction
    data object CancelAddressModificationButtonClicked : AddressModificationAction
    data object ModifyAddressButtonClicked : AddressModificationAction
}
