/*
 * Moshi-serializable pair of device IDs and an app ID, keyed device_ids and app_id.
 */
package com.jaldavex.rgpd.appsflyers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppsFlyersOptedOutDto(
    @Json(name = "device_ids")
    val deviceIds: List<String>,
    @Json(name = "app_id")
    val appId: String
)
