/*
 * Holds reality-check settings read from JSON; every field is nullable and defaults to null, so
 * any key may be absent or null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealityCheckLegalSettingDto(
    @Json(name = "isEnabled")
    val isEnabled: Boolean? = null,
    @Json(name = "showPopup")
    val showPopup: Boolean? = null,
    @Json(name = "realityCheckType")
    val realityCheckType: Int? = null,
    @Json(name = "cooldownTime")
    val cooldownTime: Long? = null,
    @Json(name = "lastLoginDate")
    val lastLoginDate: String? = null,
)
