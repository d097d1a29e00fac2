package com.jaldavex.feature.personalinformation.data.mapper

import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.data.api.dto.AddressRequestDto

/**
 * Turns a domain address into the body of the postal-address update: street is line 1,
 * complement line 2, zipCode the postal code.
 */
class AddressMapper {

    fun toDto(address: Address): AddressRequestDto =
        AddressRequestDto(
            addressLine1 = address.street,
            addressLine2 = address.complement,
            postalCode = address.zipCode,
            city = address.city,
        )
}
