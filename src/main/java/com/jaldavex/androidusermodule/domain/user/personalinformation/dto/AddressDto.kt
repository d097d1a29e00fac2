/*
 * Nullable postal address fields, each defaulting to null, with @Json mapping the two snake_case
 * keys.
 */
package com.jaldavex.androidusermodule.domain.user.personalinformation.dto

import com.squareup.moshi.Json

data class AddressDto(
    @Json(name = "street_address") val streetAddress: String? = null,
    @Json(name = "street_address2") val streetAddress2: String? = null,
    val postcode: String? = null,
    val city: String? = null
)
