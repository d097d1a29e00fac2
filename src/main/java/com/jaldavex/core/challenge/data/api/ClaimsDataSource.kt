/*
 * Sends mission claim requests through Retrofit, creating the API proxy on first use and running
 * each call on the injected dispatcher.
 */
package com.jaldavex.core.challenge.data.api

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class ClaimsDataSource(
    retrofit: Retrofit,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Lazy, so create runs once on the first claimMission call rather than at construction, and
     * later calls reuse that proxy.
     */
    private val api = lazy { retrofit.create(MissionClaimApi::class.java) }

    suspend fun claimMission(identifier: String): List<MissionClaimableDto> = withContext(ioDispatcher) {
        api.value.claim(identifier)
    }
}
