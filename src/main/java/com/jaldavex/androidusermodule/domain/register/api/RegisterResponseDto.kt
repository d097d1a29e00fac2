package com.jaldavex.androidusermodule.domain.register.api

import com.jaldavex.androidusermodule.domain.user.login.api.LoginTokenDto
import com.jaldavex.data.registerweb.UserV1Dto

/**
 * The registration answer: the created user (required), and the login token and regulation token
 * when the server sends them.
 */
data class RegisterResponseDto(
    val user: UserV1Dto,
    val token: LoginTokenDto? = null,
    val regulationToken: String? = null
)
