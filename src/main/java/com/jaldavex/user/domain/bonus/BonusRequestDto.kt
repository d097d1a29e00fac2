package com.jaldavex.user.domain.bonus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body that names one bonus by its id.
 */
@JsonClass(generateAdapter = true)
internal data class BonusRequestDto(
    @Json(name = "bonusId")
    val bonusId: Int,
)
