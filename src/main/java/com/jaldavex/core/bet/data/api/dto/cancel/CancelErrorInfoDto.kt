package com.jaldavex.core.bet.data.api.dto.cancel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cancelerror.CancelErrorCode

/**
 * Both a missing "type" key and a JSON null leave type null.
 */
@JsonClass(generateAdapter = true)
internal data class CancelErrorInfoDto(
    @Json(name = "type") val type: CancelErrorCode? = null,
)
