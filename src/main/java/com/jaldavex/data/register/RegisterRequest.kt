/*
 * Moshi JSON body pairing a registration model with optional extras.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class RegisterRequest(
    @Json(name = "registerModel") val registerModel: RegisterModelDto,
    @Json(name = "gSko") val partnerData: PartnerDataDto?,
    @Json(name = "footprint") val footprint: String? = null
)
