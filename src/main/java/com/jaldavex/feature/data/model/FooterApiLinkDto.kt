/*
 * Holds one footer link; label, value and tag may be null, type may not, and tag defaults to null.
 */
package com.jaldavex.feature.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import footer.links.LinkType

@JsonClass(generateAdapter = true)
data class FooterApiLinkDto(
    @Json(name = "label") val label: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "type") val type: LinkType,
    @Json(name = "tag") val trackingTag: String? = null
)
