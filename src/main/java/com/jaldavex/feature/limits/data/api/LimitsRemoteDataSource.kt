/*
 * Wraps the limits Retrofit service so that reading and updating limits run on the injected IO
 * dispatcher, and errors from either call reach the suspending caller.
 */
package com.jaldavex.feature.limits.data.api

import com.jaldavex.feature.limits.data.api.dto.LimitsDto
import com.jaldavex.feature.limits.data.api.dto.LimitsRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

internal class LimitsRemoteDataSource constructor(
	retrofit: Retrofit,
	private val ioDispatcher: CoroutineDispatcher
) {

	/**
	 * Created once per instance, so every call reuses the same service proxy.
	 */
	private val service: LimitsService = retrofit.create(LimitsService::class.java)

	suspend fun fetchLimits(): LimitsDto {
		return withContext(ioDispatcher) {
			service.getLimits()
		}
	}

	suspend fun updateLimits(dto: LimitsRequestDto) {
		return withContext(ioDispatcher) { service.postLimits(dto) }
	}
}
