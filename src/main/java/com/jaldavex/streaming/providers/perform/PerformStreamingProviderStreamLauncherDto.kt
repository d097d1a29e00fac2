/*
 * One launcher entry: toStreamResult matches playerAlias against "hlsmed" and uses launcherUrl as
 * the HLS URL; either may be null.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformStreamingProviderStreamLauncherDto(
        @Json(name = "playerAlias") val playerAlias: String? = null,
        @Json(name = "launcherURL") val launcherUrl: String? = null
)
