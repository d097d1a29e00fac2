/*
 * Models a user response body that Moshi decodes through a generated adapter, reading the nested
 * universe object with UniverseDto's adapter.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import universe.UniverseDto

/**
 * Payloads lacking userId or code fail to decode, because neither has a default.
 */
@JsonClass(generateAdapter = true)
data class UserResponseV2Dto(
    @Json(name = "userId") val userId: Long,
    @Json(name = "username") val username: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "siteCode") val siteCode: String?,
    @Json(name = "languageCode") val languageCode: String?,
    @Json(name = "countryCode") val countryCode: String?,
    @Json(name = "code") val code: Int,
    @Json(name = "universe") val universe: UniverseDto?
)
