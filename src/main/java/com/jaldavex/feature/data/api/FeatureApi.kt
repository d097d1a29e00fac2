/*
 * Wraps two Retrofit services behind one class: footer requests go through the first Retrofit
 * instance and return an RxJava Single, while session activity goes through the second as a
 * suspend call moved onto the injected dispatcher. Both services are created once, when the class
 * is constructed.
 */
package com.jaldavex.feature.data.api

import com.jaldavex.feature.data.api.dto.SessionActivityDto
import com.jaldavex.feature.data.model.FooterApiResponseDto
import app.footer.FooterConfig
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class FeatureApi constructor(
    frontRetrofit: Retrofit,
    kongRetrofit: Retrofit,
    private val ioDispatcher: CoroutineDispatcher
) {
    private val footerApi: FooterApiService =
        frontRetrofit.create(FooterApiService::class.java)
    private val sessionApi: SessionApiService =
        kongRetrofit.create(SessionApiService::class.java)

    /**
     * The platform query value is fixed to "android"; regulation and language come straight from
     * the config.
     */
    fun fetchFooter(footerConfig: FooterConfig): Single<FooterApiResponseDto> =
        footerApi.fetchFooter(
            footerConfig.regulation,
            footerConfig.language,
            "android"
        )

    suspend fun fetchSessionActivity(): SessionActivityDto =
        withContext(ioDispatcher) {
            sessionApi.fetchSessionActivity()
        }
}
