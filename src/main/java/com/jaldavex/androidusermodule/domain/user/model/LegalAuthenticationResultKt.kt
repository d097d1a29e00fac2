/*
 * Copies both DTO flags unchanged into LegalAuthenticationResult by position, so the congratulate
 * flag must come first and the allowed flag second.
 */
@file:JvmName("LegalAuthenticationResultKt")

package com.jaldavex.androidusermodule.domain.user.model

import com.jaldavex.data.register.LegalAuthResultDto

fun LegalAuthResultDto.toDomain() = LegalAuthenticationResult(
    shouldCongratulateUser,
    isAllowed
)
