/*
 * Top-level response body; a missing "launchInfo" key leaves launchInfo null, which toStreamResult
 * turns into Failure.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformStreamingProviderResponseDto(
        @Json(name = "launchInfo") val launchInfo: PerformStreamingProviderLaunchInfoDto? = null)
