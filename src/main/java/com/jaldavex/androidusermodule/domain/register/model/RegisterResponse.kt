package com.jaldavex.androidusermodule.domain.register.model

import com.jaldavex.androidusermodule.domain.register.api.RegisterResponseDto

/**
 * The legacy registration answer (the created user, its login token and regulation token), as the
 * server sends it.
 */
typealias RegisterResponse = RegisterResponseDto

fun RegisterResponseDto.toDomain(): RegisterResponse = this
