/*
 * Describes a bonus entry decoded by a Moshi-generated adapter.
 */
package com.jaldavex.user.domain.bonus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only bonusId is required; the other fields default to null when absent.
 */
@JsonClass(generateAdapter = true)
internal data class BonusDto(
    @Json(name = "bonusId") val bonusId: Int,
    @Json(name = "universe") val universe: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "mobileContentPage") val mobileContentPage: String? = null
)
