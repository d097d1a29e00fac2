/*
 * Pairs a streaming request with the HLS URL a provider resolved for it.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.api

import com.jaldavex.androidsportmodule.domain.match.streaming.model.Streaming

data class StreamingResponseWrapper(
    val streaming: Streaming,
    val hlsUrl: String?
)
