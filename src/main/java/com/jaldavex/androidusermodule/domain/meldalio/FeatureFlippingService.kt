/*
 * Declares the Retrofit endpoint that fetches feature flip values for a list of names as one
 * RxJava Single.
 */
package com.jaldavex.androidusermodule.domain.meldalio

import com.jaldavex.core.meldalio.data.api.dto.MeldaLioDto as FeatureFlipDto

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FeatureFlippingService {

    /**
     * Retrofit repeats feature_names once for each element of the list.
     */
    @GET("featureflipping/v2")
    @Headers("isPublic: true")
    fun getFeatureFlippingListValue(
        @Query("feature_names") featureNames: List<String>
    ): Single<List<FeatureFlipDto>>
}
