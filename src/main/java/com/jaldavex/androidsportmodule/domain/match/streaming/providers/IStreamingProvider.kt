/*
 * Contract for a provider that turns a Streaming request into a StreamingResponseWrapper
 * asynchronously.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.providers

import com.jaldavex.androidsportmodule.domain.match.streaming.api.StreamingResponseWrapper
import com.jaldavex.androidsportmodule.domain.match.streaming.model.Streaming
import io.reactivex.Single

interface IStreamingProvider {
    /**
     * Implementations report failure through the Single's error channel.
     */
    fun handleStreaming(streaming: Streaming): Single<StreamingResponseWrapper>
}
