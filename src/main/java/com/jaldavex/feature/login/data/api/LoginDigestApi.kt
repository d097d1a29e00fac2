/*
 * Retrofit endpoints that each submit or skip one step ("digest") of a login identified by
 * login_id, returning the updated LoginResponseDto. Every call carries the same correlation and
 * fingerprint headers. Most steps post a JSON body. Two upload documents as multipart, and the
 * skip and terms-and-conditions calls send only path values.
 */
package com.jaldavex.feature.login.data.api

import com.jaldavex.feature.login.data.api.dto.digest.DigestBirthdateRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestDepositThresholdPersonalDataRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestGatherConsentRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestIbanRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestLimitsRequestDto
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface LoginDigestApi {
    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
    )
    /**
     * Skips the step named by digestType; Retrofit URL-encodes both path values before
     * substituting them.
     */
    @POST("v2/logins/{login_id}/digests/{digest_type}/skip")
    suspend fun postSkipDigest(
        @Path("login_id") loginId: String,
        @Path("digest_type") digestType: String,
    ): LoginResponseDto

    /**
     * JvmSuppressWildcards stops Kotlin from emitting wildcard generic types for the map and list,
     * which Retrofit's reflection would otherwise reject.
     */
    @JvmSuppressWildcards
    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
    )
    /**
     * In this multipart form, each map entry becomes a part named by its key. Each prebuilt
     * MultipartBody.Part in documents is added as it is, with its own name and filename.
     */
    @Multipart
    @POST("v2/logins/{login_id}/digests/identity-documents")
    suspend fun postIdentityDocuments(
        @Path("login_id") loginId: String,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part documents: List<@JvmSuppressWildcards MultipartBody.Part>,
    ): LoginResponseDto

    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
    )
    /**
     * The body-based steps below serialize their request DTO with whatever converter the Retrofit
     * instance is built with.
     */
    @POST("v2/logins/{login_id}/digests/iban")
    suspend fun postIban(
        @Path("login_id") loginId: String,
        @Body request: DigestIbanRequestDto,
    ): LoginResponseDto

    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
    )
    @POST("v2/logins/{login_id}/digests/gather-consent")
    suspend fun postGatherConsent(
        @Path("login_id") loginId: String,
        @Body request: DigestGatherConsentRequestDto,
    ): LoginResponseDto

    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
    )
    @POST("v2/logins/{login_id}/digests/birthdate")
    suspend fun postBirthdate(
        @Path("login_id") loginId: String,
        @Body request: DigestBirthdateRequestDto,
    ): LoginResponseDto

    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
    )
    @POST("v2/logins/{login_id}/digests/limits")
    suspend fun postLimits(
        @Path("login_id") loginId: String,
        @Body request: DigestLimitsRequestDto,
    ): LoginResponseDto

    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
    )
    /**
     * Posts with no body, so the login ID in the path is the only input.
     */
    @POST("v2/logins/{login_id}/digests/terms_and_conditions")
    suspend fun postTermsAndConditions(
        @Path("login_id") loginId: String,
    ): LoginResponseDto

    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
    )
    @POST("v2/logins/{login_id}/digests/deposit_threshold_personal_data")
    suspend fun postDepositThresholdPersonalData(
        @Path("login_id") loginId: String,
        @Body request: DigestDepositThresholdPersonalDataRequestDto,
    ): LoginResponseDto

    /**
     * Same multipart shape as postIdentityDocuments, sent to the deposit-threshold document step.
     */
    @JvmSuppressWildcards
    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
    )
    @Multipart
    @POST("v2/logins/{login_id}/digests/deposit_threshold_identity_document")
    suspend fun postDepositThresholdIdentityDocument(
        @Path("login_id") loginId: String,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part documents: List<@JvmSuppressWildcards MultipartBody.Part>,
    ): LoginResponseDto
}
