/*
 * Converts a SystemBetInfoDto to a SystemBetInfo, replacing each null field with an empty string.
 */
@file:JvmName("SystemBetInfoKt")

package com.jaldavex.androidsportmodule.domain.evtavio.model

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.SystemBetInfoDto

fun SystemBetInfoDto.toDomain(): SystemBetInfo = SystemBetInfo(
    systemCode = systemCode ?: "",
    reference = reference ?: "",
    name = name ?: ""
)
