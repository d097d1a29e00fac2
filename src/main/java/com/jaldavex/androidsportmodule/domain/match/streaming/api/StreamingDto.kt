/*
 * Raw streaming entry as parsed from JSON, with every field nullable and defaulting to null.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.api

import com.jaldavex.androidsportmodule.domain.match.streaming.model.StreamingProviderType
import com.jaldavex.streaming.api.dto.StreamingRatioDto

data class StreamingDto (
    val externalId: Int? = null,
    val url: String? = null,
    val hlsUrl: String? = null,
    val clientIp: String? = null,
    val authToken: String? = null,
    val provider: String? = null,
    val isAvailable: Boolean? = null,
    val isUserEligible: Boolean? = null,
    val isPlayerSelfHosted: Boolean? = null,
    val ratio: StreamingRatioDto? = null
) {
    /**
     * Returns the StreamingProviderType whose value equals the provider string, or null when none
     * matches, e.g. for an unknown provider name.
     */
    fun provider(): StreamingProviderType? = StreamingProviderType.values().find { it.value == provider }
}
