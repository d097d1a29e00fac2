/*
 * Holds the launcher list of a launch-info object; a missing "streamLauncher" key leaves it null.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformStreamingProviderLaunchInfoDto(
        @Json(name = "streamLauncher") val streamLaunchers: List<PerformStreamingProviderStreamLauncherDto>? = null
)
