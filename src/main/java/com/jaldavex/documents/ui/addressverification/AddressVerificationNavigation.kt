/*
 * Declares three navigation outcomes as a sealed interface, so a when over them can be exhaustive;
 * only ModifyAddress carries data, a PersonalInformation.
 */
package com.jaldavex.documents.ui.addressverification

import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation

sealed interface AddressVerificationNavigation {
    data class ModifyAddress(val personalInformation: PersonalInformation) : AddressVerificationNavigation

    object Dismiss : AddressVerificationNavigation
    object Complete : AddressVerificationNavigation
}
