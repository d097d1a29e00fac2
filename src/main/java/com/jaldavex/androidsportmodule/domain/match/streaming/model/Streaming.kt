/*
 * Describes one event's stream: its external id, client IP, provider and availability flags.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.model

data class Streaming(
    val externalId: Int,
    val hlsUrl: String?,
    val clientIp: String,
    val provider: StreamingProviderType?,
    val isAvailable: Boolean,
    val isUserEligible: Boolean
)
