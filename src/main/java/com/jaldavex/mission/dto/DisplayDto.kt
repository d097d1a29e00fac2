/*
 * Moshi-mapped display data for a mission, with every field optional; the JSON key app_link is
 * read into deeplink, and editorial_conditions nests an EditorialConditionsDto.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json

data class DisplayDto(
        @Json(name = "type") val type: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "mechanism") val mechanism: String? = null,
        @Json(name = "image") val image: String? = null,
        @Json(name = "banner_image") val bannerImage: String? = null,
        @Json(name = "app_link") val deeplink: String? = null,
        @Json(name = "editorial_conditions") val editorialConditions: EditorialConditionsDto? = null,
)
