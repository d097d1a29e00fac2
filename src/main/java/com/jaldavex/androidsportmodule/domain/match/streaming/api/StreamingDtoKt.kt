/*
 * Maps a StreamingDto to the domain Streaming, turning a missing externalId into 0 and a missing
 * clientIp into an empty string.
 */
@file:JvmName("StreamingDtoKt")

package com.jaldavex.androidsportmodule.domain.match.streaming.api

import com.jaldavex.androidsportmodule.domain.match.streaming.model.Streaming
import app.extensions.orFalse

fun StreamingDto.toDomain() = Streaming(
    externalId = externalId ?: 0,
    hlsUrl = hlsUrl,
    clientIp = clientIp ?: "",
    provider = provider(),
    isAvailable = isAvailable.orFalse(),
    isUserEligible = isUserEligible.orFalse()
)
