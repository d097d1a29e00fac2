/*
 * Moshi JSON shape of a town record, with every field nullable and defaulting to null, so keys
 * absent from the payload still decode.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class TownDto(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "cityName") val cityName: String? = null,
    @Json(name = "cityNameInsee") val cityNameInsee: String? = null,
    @Json(name = "departmentCode") val departmentCode: String? = null,
    @Json(name = "inseeCode") val inseeCode: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
    @Json(name = "isExisting") val isExisting: Boolean? = null,
)
