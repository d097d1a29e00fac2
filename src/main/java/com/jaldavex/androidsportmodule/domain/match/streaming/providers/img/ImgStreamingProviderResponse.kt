/*
 * Stream data returned by the provider; every field may be absent.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.providers.img

data class ImgStreamingProviderResponse(
    val eventId: String? = null,
    val hlsUrl: String? = null,
    val rtmpUrl: String? = null
)
