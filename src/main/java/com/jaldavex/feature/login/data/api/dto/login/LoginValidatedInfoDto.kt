/*
 * Holds a validated login: a restricted-access flag, optional previous-login and reactivation
 * dates, a required TokensDto and a numeric user id, each mapped from a snake_case JSON key.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.jaldavex.user.api.TokensDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LoginValidatedInfoDto(
    @Json(name = "is_restricted_access")
    val isRestrictedAccess: Boolean,
    @Json(name = "previous_login_date")
    val previousLoginDate: Date?,
    @Json(name = "reactivation_date")
    val reactivationDate: Date?,
    @Json(name = "tokens")
    val tokens: TokensDto,
    @Json(name = "user_id")
    val userId: Long,
)
