package com.jaldavex.feature.register.ui.address

import com.jaldavex.core.textfield.ui.FieldsViewState

/**
 * The state of an address step (the address and the birthplace steps): their address fields.
 */
data class AddressViewState(
    val fields: FieldsViewState,
) {
    fun withFields(fields: FieldsViewState): AddressViewState = copy(fields = fields)
}
