/*
 * Fetches mission details through a ZennozaApi built from the given Retrofit, running each call on
 * the injected dispatcher.
 */
package com.jaldavex.feature.missionfreequest.data.api

import com.jaldavex.feature.missionfreequest.data.api.dto.ZennozaDetailsDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class ZennozaRepository(
    retrofit: Retrofit,
    private val dispatcherIo: CoroutineDispatcher,
) {
    /**
     * Built once per repository and reused for every call.
     */
    private val api = retrofit.create(ZennozaApi::class.java)

    suspend fun getZennozaDetails(identifier: String): ZennozaDetailsDto =
        withContext(dispatcherIo) { api.getDetails(identifier) }
}
