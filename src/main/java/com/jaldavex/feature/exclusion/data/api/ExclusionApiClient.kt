/*
 * Wraps the generated ExclusionApi, mapping reason DTOs through ExclusionMapper and access rights
 * through an extension function. Reads stay as RxJava Singles. Every write runs inside withContext
 * on the injected IO dispatcher. The constructor is internal, so construction is limited to this
 * module, as ExclusionRemoteDataSourceFactory does.
 */
package com.jaldavex.feature.exclusion.data.api

import app.model3.toRestrictedAccessRights
import com.jaldavex.feature.exclusion.data.api.dto.ExclusionRequestDto
import com.jaldavex.feature.exclusion.data.api.dto.ExclusionRestrictedAccessRightsDto
import app.exclusion.mapper.ExclusionMapper
import exclusion.model.ExclusionRestrictedAccessRights
import exclusion.model.SelfExclusionRequest
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class ExclusionApiClient internal constructor(
  retrofit: Retrofit,
  private val ioDispatcher: CoroutineDispatcher,
  private val exclusionDtoMapper: ExclusionMapper
) {

  /**
   * The proxy is built once per client and reused by every method.
   */
  private val api = retrofit.create(ExclusionApi::class.java)

  /**
   * Both reason endpoints return the same DTO list, so they share one mapper method. Mapping runs
   * only on success, and errors pass through unmapped.
   */
  fun fetchReasons() =
    api.fetchTemporaryClosureReasons()
      .map(exclusionDtoMapper::toExclusionReasons)

  fun fetchRestrictedAccessRights(): Single<ExclusionRestrictedAccessRights> =
    api.fetchRestrictedAccessRights()
      .map(::toRestrictedAccessRights)

  fun fetchSelfExclusionReasons() =
    api.fetchSelfExclusionReasons()
      .map(exclusionDtoMapper::toExclusionReasons)

  /**
   * Exceptions thrown by the API call reach the caller unchanged after the dispatcher switch.
   */
  suspend fun closeByPlayer() =
    withContext(ioDispatcher) {
      api.closeByPlayer()
    }

  suspend fun revokeSelfExclusion() =
    withContext(ioDispatcher) {
      api.revokeSelfExclusion()
    }

  suspend fun submitSelfExclusion(selfExclusionRequest: SelfExclusionRequest) =
    withContext(ioDispatcher) {
      api.submitSelfExclusion(
        exclusionDtoMapper.toSelfExclusionRequestDto(selfExclusionRequest)
      )
    }

  /**
   * Unlike submitSelfExclusion, this takes an already built DTO, so the caller does the mapping.
   */
  suspend fun submitTemporaryClosure(exclusionRequestDto: ExclusionRequestDto) =
    withContext(ioDispatcher) {
      api.submitTemporaryClosure(exclusionRequestDto)
    }

  /**
   * This private wrapper lets the extension function be passed to map as a function reference.
   */
  private fun toRestrictedAccessRights(exclusionRestrictedAccessRightsDto: ExclusionRestrictedAccessRightsDto): ExclusionRestrictedAccessRights {
    return exclusionRestrictedAccessRightsDto.toRestrictedAccessRights()
  }
}
