/*
 * Moshi maps JSON into this pair of nullable partner and area strings.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class PartnerDataDto(
    @Json(name = "partner") val partner: String?,
    @Json(name = "area") val area: String?
)
