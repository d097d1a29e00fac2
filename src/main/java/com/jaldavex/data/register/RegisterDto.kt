/*
 * Moshi maps JSON holding a required UserV1Dto with an optional LoginTokenDto and regulationToken
 * string.
 */
package com.jaldavex.data.register

import com.jaldavex.data.registerweb.UserV1Dto
import com.squareup.moshi.Json

data class RegisterDto(@Json(name = "user") val user: UserV1Dto, @Json(name = "token") val token: LoginTokenDto? = null, @Json(name = "regulationToken") val regulationToken: String? = null)
