/*
 * Declares the Retrofit service for account exclusion and closure endpoints; ExclusionApiClient
 * turns it into a working implementation with retrofit.create. The three reads return RxJava
 * Singles, and the four writes are suspend functions with no response body.
 */
package com.jaldavex.feature.exclusion.data.api

import com.jaldavex.feature.exclusion.data.api.dto.ExclusionReasonDto
import com.jaldavex.feature.exclusion.data.api.dto.ExclusionRequestDto
import com.jaldavex.feature.exclusion.data.api.dto.ExclusionRestrictedAccessRightsDto
import com.jaldavex.feature.exclusion.data.api.dto.SelfExclusionRequestDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ExclusionApi {

  /**
   * These Singles are cold, so no request is sent until a caller subscribes.
   */
  @GET("v1/me/temporary-closure/reasons")
  fun fetchTemporaryClosureReasons(): Single<List<ExclusionReasonDto>>

  @GET("v1/me/status/restricted-access-rights")
  fun fetchRestrictedAccessRights(): Single<ExclusionRestrictedAccessRightsDto>

  @GET("v2/me/self-exclusion/reasons")
  fun fetchSelfExclusionReasons(): Single<List<ExclusionReasonDto>>

  /**
   * Only this call and submitTemporaryClosure send the two static headers. A suspend call that
   * returns Unit throws Retrofit's HttpException on a non-2xx response.
   */
  @POST("v1/me/close-by-player")
  @Headers("X-BG-FINGERPRINT: true", "X-Correlation-ID: true")
  suspend fun closeByPlayer()

  @POST("v1/me/temporary-closure")
  @Headers("X-BG-FINGERPRINT: true", "X-Correlation-ID: true")
  suspend fun submitTemporaryClosure(@Body exclusionRequest: ExclusionRequestDto)

  @POST("v2/me/self-exclusion")
  suspend fun submitSelfExclusion(@Body exclusionRequest: SelfExclusionRequestDto)

  @POST("v1/me/self-exclusion/revocation")
  suspend fun revokeSelfExclusion()
}
