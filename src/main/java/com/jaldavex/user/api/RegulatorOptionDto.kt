/*
 * Sealed base for regulator option payloads, carrying the option kind under the key type.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import regulator.RegulatorOptionType

sealed class RegulatorOptionDto(
    @Json(name = "type")
    open val type: RegulatorOptionType,
)
