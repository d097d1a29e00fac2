/*
 * Moshi shape of the legal setting; every field is nullable with a null default, so missing keys
 * deserialize to null.
 */
package com.jaldavex.androidusermodule.domain.realitycheck.api

import com.squareup.moshi.Json

data class RealityCheckLegalSettingDto(
    @Json(name = "isEnabled") val isEnabled: Boolean? = null,
    @Json(name = "showPopup") val showPopup: Boolean? = null,
    @Json(name = "realityCheckType") val realityCheckType: Int? = null,
    @Json(name = "cooldownTime") val cooldownTime: Long? = null,
    @Json(name = "lastLoginDate") var lastLoginDate: String? = null
)
