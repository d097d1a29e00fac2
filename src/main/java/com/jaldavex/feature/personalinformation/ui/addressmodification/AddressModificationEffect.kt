/*
 * Effects sent by the address modification screen: return an address to the parent, or close.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import com.jaldavex.core.address.domain.model.Address

sealed interface AddressModificationEffect {

    data class GoBackToParent(val address: Address) : AddressModificationEffect

    data object Close : AddressModificationEffect
}
