/*
 * Holds a user account read through Moshi, where each @Json name maps a snake_case JSON key onto a
 * camelCase property; id, login, currency, language, culture, country and firstname are non-null,
 * and the other fields may be null.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json

/**
 * Fields with a default of null, such as externalId, lastLogonDate and isRestrictedAccess, take
 * that value when the constructor is called without them.
 */
data class AccountModelDto(
    @Json(name = "id") val id: Int,
    @Json(name = "login") val login: String,
    @Json(name = "external_id") val externalId: String? = null,
    @Json(name = "currency") val currency: String,
    @Json(name = "language") val language: String,
    @Json(name = "culture") val culture: String,
    @Json(name = "timezone") val timezone: String?,
    @Json(name = "country") val country: String,
    @Json(name = "segment") val segment: String?,
    @Json(name = "first_login_congratulation") val firstLoginCongratulation: Boolean?,
    @Json(name = "postcode") val postcode: String?,
    @Json(name = "firstname") val firstname: String,
    @Json(name = "lastname") val lastname: String?,
    @Json(name = "last_logon_date") val lastLogonDate: String? = null,
    @Json(name = "is_restricted_access") val isRestrictedAccess: Boolean? = null
)
