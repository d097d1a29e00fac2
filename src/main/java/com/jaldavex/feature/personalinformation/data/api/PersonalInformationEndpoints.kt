/*
 * Declares the Retrofit HTTP calls for reading the current user's personal information and
 * changing their postal address, each sent with the same two headers.
 */
package com.jaldavex.feature.personalinformation.data.api

import com.jaldavex.feature.personalinformation.data.api.dto.AddressRequestDto
import com.jaldavex.feature.personalinformation.data.api.dto.PersonalInformationDto
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

interface PersonalInformationEndpoints {
    /**
     * No return type, so the outcome is carried only by whether the call completes or throws.
     */
    @GET("v1/me/update-allowed")
    @Headers("X-BG-FINGERPRINT: true", "X-Correlation-ID: true")
    suspend fun isUpdateAllowed()

    @GET("v2/me")
    @Headers("X-BG-FINGERPRINT: true", "X-Correlation-ID: true")
    suspend fun getPersonalInformation(): PersonalInformationDto

    @PATCH("v1/me/postal-address")
    @Headers("X-BG-FINGERPRINT: true", "X-Correlation-ID: true")
    fun updatePostalAddress(@Body addressData: AddressRequestDto): Completable
}
