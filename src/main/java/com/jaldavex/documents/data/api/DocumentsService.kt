/*
 * Declares the Retrofit endpoints that DocumentsApiClient calls. Paths are resolved against the
 * base URL of the Retrofit instance handed to that client. Some endpoints return Rx types and
 * others are suspend functions, and the client wraps each kind differently.
 */
package com.jaldavex.documents.data.api

import com.jaldavex.documents.data.api.dto.AccountValidationsDto
import com.jaldavex.documents.data.api.dto.ActivatePostResponseDto
import com.jaldavex.documents.data.api.dto.ActivationCodeStatusResponseDto
import com.jaldavex.documents.data.api.dto.DocumentDto
import io.reactivex.Completable
import io.reactivex.Observable
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface DocumentsService {

    /**
     * This GET path is also the POST target of uploadDocuments.
     */
    @GET("v1/me/documents")
    @Headers("X-Correlation-ID: true")
    suspend fun getDocuments(): List<DocumentDto>

    @POST("v1/me/validations/address/codes/activate")
    fun activateAddressCode(
        @Body code: String,
    ): Observable<ActivatePostResponseDto>

    @GET("v2/me/validations")
    fun getAccountValidations(): Observable<AccountValidationsDto>

    @POST("v1/me/address-validation-code")
    fun requestAddressValidationCode(): Completable

    @JvmSuppressWildcards
    @Multipart
    @POST("v1/me/documents")
    @Headers("X-Correlation-ID: true", "X-BG-REGULATION: on")
    suspend fun uploadDocuments(
        @PartMap attributes: Map<String, RequestBody>,
        @Part parts: List<MultipartBody.Part>,
    )

    /**
     * This is the same path that requestAddressValidationCode POSTs to.
     */
    @GET("v1/me/address-validation-code")
    fun getActivationCodeStatus(): Observable<ActivationCodeStatusResponseDto>
}
