/*
 * Holds the raw login token fields as they arrive in JSON, each optional and defaulting to null.
 */
package com.jaldavex.androidusermodule.domain.user.login.api

data class LoginTokenDto(
    val context: String? = null,
    val auth: String? = null,
    val expiresIn: Long? = null,
    val refreshToken: String? = null,
)
