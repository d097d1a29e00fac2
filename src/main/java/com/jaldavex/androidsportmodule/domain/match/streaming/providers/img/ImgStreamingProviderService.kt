/*
 * Retrofit definition of the provider's single stream-lookup endpoint.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.providers.img

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ImgStreamingProviderService {

    /**
     * Retrofit resolves this relative path against the base URL of the Retrofit instance the
     * service was created from.
     */
    @GET("streaming/events/{gmtId}/stream")
    fun getDgeImgStreamingResponse(
        @Path("gmtId") externalId: Int?,
        @Query("operatorId") operatorId: String?,
        @Query("auth") auth: String?,
        @Query("timestamp") epochTime: Long?
    ): Single<ImgStreamingProviderResponse>
}
