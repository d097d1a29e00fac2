/*
 * Declares the footer endpoint: a GET to "footer" whose three string arguments become the
 * regulation, language and platform query parameters.
 */
package com.jaldavex.feature.data.api

import com.jaldavex.feature.data.model.FooterApiResponseDto
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface FooterApiService {

    @GET("footer")
    fun fetchFooter(
        @Query("regulation") regulation: String,
        @Query("language") language: String,
        @Query("platform") platform: String,
    ): Single<FooterApiResponseDto>
}
