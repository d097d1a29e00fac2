/*
 * Maps a LegalAuthDto to LegalAuth, and a null result stays null through the safe call.
 */
@file:JvmName("LegalAuthKt")

package com.jaldavex.androidusermodule.domain.user.model

import com.jaldavex.data.register.LegalAuthDto

fun LegalAuthDto.toDomain() = LegalAuth(
    legalAuthenticationResult?.toDomain()
)
