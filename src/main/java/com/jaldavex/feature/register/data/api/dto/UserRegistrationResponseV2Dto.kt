/*
 * Holds the registration response: a required user and a loginId that defaults to null when
 * absent.
 */
package com.jaldavex.feature.register.data.api.dto

import com.jaldavex.user.api.UserResponseV2Dto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRegistrationResponseV2Dto(
    @Json(name = "user")
    val user: UserResponseV2Dto,
    @Json(name = "loginId")
    val loginId: String? = null,
)
