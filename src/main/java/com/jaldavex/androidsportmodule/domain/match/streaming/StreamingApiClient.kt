/*
 * Loads streaming details for an event. The service returns a list of DTOs, and the first one is
 * mapped to the domain Streaming.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming

import com.jaldavex.androidsportmodule.domain.match.streaming.api.toDomain
import com.jaldavex.androidsportmodule.domain.match.streaming.model.Streaming
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Retrofit

class StreamingApiClient @Inject constructor(
    @Named("universeRetrofit") universeRetrofit: Retrofit
) {

    private val streamingService = universeRetrofit.create(StreamingService::class.java)

    fun getStreamingEvent(eventId: Int, userIp: String?): Single<Streaming> {
        // An empty list makes first() throw inside map, so the Single fails. A stream that
        // completes without emitting fails through firstOrError instead.
        return streamingService.getStreamingEvent(
            eventId = eventId,
            userIp = userIp
        ).map { it.first().toDomain() }.firstOrError()
    }
}
