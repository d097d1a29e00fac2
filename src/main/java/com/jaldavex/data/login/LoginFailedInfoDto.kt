/*
 * Holds the failed_info object of a login response: a reason, a re-registration flag and an
 * optional reactivation date.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json
import java.util.Date

data class LoginFailedInfoDto(
    @Json(name = "reason")
    val reason: String,
    @Json(name = "can_reregister")
    val canReregister: Boolean,
    @Json(name = "reactivation_date")
    val reactivationDate: Date?,
)
