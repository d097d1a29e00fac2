/*
 * Thin wrapper that builds ImgStreamingProviderService from the StreamingProviderRetrofit instance
 * and forwards stream requests to it unchanged.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.providers.img

import io.reactivex.Single
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Named

class ImgStreamingProviderApiClient @Inject constructor(
    @Named("StreamingProviderRetrofit")
    retrofit: Retrofit
) {

    private val frStreamingService: ImgStreamingProviderService =
        retrofit.create(ImgStreamingProviderService::class.java)

    /**
     * gmtId fills the path segment; operatorId, the token and epochTime are sent as the
     * operatorId, auth and timestamp query parameters.
     */
    fun getStreamingData(
        gmtId: Int,
        operatorId: String,
        authentificationToken: String,
        epochTime: Long
    ): Single<ImgStreamingProviderResponse> =
        frStreamingService.getDgeImgStreamingResponse(gmtId, operatorId, authentificationToken, epochTime)
}
