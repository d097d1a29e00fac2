/*
 * Holds an optional partner and area pair, and its toString labels the values GSko rather than
 * with the class name.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerArea(
    @Json(name = "partner") val partner: String?,
    @Json(name = "area") val area: String?,
) {
    override fun toString(): String = "GSko(partner=$partner, area=$area)"
}
