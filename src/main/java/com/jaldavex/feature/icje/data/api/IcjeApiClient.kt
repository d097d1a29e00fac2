/*
 * Submits results DTOs through a Retrofit-created service and switches each call onto the injected
 * I/O dispatcher.
 */
package com.jaldavex.feature.icje.data.api

import com.jaldavex.feature.icje.data.api.dto.IcjeResultsRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class IcjeApiClient(
    retrofit: Retrofit,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The service is built on the first submitResults call rather than at construction, and lazy's
     * default mode makes that creation thread-safe.
     */
    private val service by lazy { retrofit.createService() }

    suspend fun submitResults(dto: IcjeResultsRequestDto) = withContext(ioDispatcher) {
        service.submitResults(dto)
    }

    private fun Retrofit.createService(): IcjeResultsService =
        this.create(IcjeResultsService::class.java)
}
