/*
 * Holds a required device id, a nullable user id and a nullable abTests list under the JSON key
 * "experiences".
 */
package com.jaldavex.rox.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoxAbTestConfigDto(
    @Json(name = "device_uuid") val deviceId: String,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "experiences") val abTests: List<RoxAbTestDto>?
)
