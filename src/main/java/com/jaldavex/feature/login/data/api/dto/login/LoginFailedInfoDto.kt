/*
 * Describes a failed login with a LoginStatus reason, a re-registration flag and an optional
 * reactivation date.
 */
package com.jaldavex.feature.login.data.api.dto.login

import app.auth.LoginStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LoginFailedInfoDto(
    @Json(name = "reason")
    val reason: LoginStatus,
    @Json(name = "can_reregister")
    val canReregister: Boolean,
    @Json(name = "reactivation_date")
    val reactivationDate: Date?,
)
