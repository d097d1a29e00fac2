/*
 * Sends a score to the API as the mapper's request DTO and reduces any failure to an Err of Unit.
 */
package com.jaldavex.feature.icje.data.repository

import com.jaldavex.feature.icje.data.api.IcjeApiClient
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.runCatching
import domain.IcjeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapping.IcjeResultsMapper
import java.util.concurrent.CancellationException

class IcjeResultsRepositoryImpl(
    private val apiClient: IcjeApiClient,
    private val mapper: IcjeResultsMapper,
    private val defaultDispatcher: CoroutineDispatcher,
) : IcjeRepository {
    override suspend fun sendResults(score: Int): Result<Unit, Unit> =
        withContext(defaultDispatcher) {
            runCatching { apiClient.submitResults(mapper.toRequestDto(score)) }
                .onErr { if (it is CancellationException) throw it }
                .mapError { }
        }
}
