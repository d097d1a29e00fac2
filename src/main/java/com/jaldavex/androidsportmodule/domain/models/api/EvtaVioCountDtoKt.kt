/*
 * Converts the count DTO into the domain EvtaVioCount, turning each missing or null count into 0.
 */
@file:JvmName("EvtaVioCountDtoKt")

package com.jaldavex.androidsportmodule.domain.models.api

import com.jaldavex.androidsportmodule.domain.models.EvtaVioCount

fun EvtaVioCountDto.toDomain() : EvtaVioCount =
    EvtaVioCount(
        ongoingCount ?: 0,
        cashoutableCount ?: 0
    )
