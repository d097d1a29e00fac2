/*
 * Immutable state for the address change screen. The defaults give empty address text, a hidden
 * second line, and neither a loading button nor a modal.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import betting2.Visibility
import com.jaldavex.core.textfield.ui.FieldsViewState

data class AddressModificationViewState(
    val currentAddress: String = "",
    val currentAddress2: Visibility = Visibility.Gone,
    val currentCity: String = "",
    val addressFieldsViewState: FieldsViewState = FieldsViewState(),
    val isAddressModificationButtonLoading: Boolean = false,
    val isModalDisplayed: Boolean = false
)
