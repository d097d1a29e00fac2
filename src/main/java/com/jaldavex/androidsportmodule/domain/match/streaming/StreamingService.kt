package com.jaldavex.androidsportmodule.domain.match.streaming

import com.jaldavex.androidsportmodule.domain.match.streaming.api.StreamingDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StreamingService {

    /**
     * The caller's IP goes in the userIp query parameter (left out when null); the response is a
     * list that may be empty.
     */
    @GET("events/{eventId}/streamings")
    fun getStreamingEvent(
        @Path("eventId") eventId: Int,
        @Query("userIp") userIp: String?
    ): Observable<List<StreamingDto>>
}
