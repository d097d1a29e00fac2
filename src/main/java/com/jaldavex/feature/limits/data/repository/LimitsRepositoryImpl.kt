package com.jaldavex.feature.limits.data.repository

import com.jaldavex.feature.limits.data.api.LimitsRemoteDataSource
import com.jaldavex.feature.limits.data.api.dto.LimitsDto
import com.jaldavex.feature.limits.domain.model.Limits
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import repository.LimitsRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import limits.data.mapping.LimitsMapper
import app.regulation3.RegulationRules

/**
 * Failures come back as Err values instead of exceptions, and all work runs on defaultDispatcher.
 */
internal class LimitsRepositoryImpl(
    private val limitsApiClient: LimitsRemoteDataSource,
    private val limitsRegulationBehavior: RegulationRules,
    private val limitsMapper: LimitsMapper,
    private val defaultDispatcher: CoroutineDispatcher
) : LimitsRepository {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchLimits(): Result<Limits, Throwable> {
        return withContext(defaultDispatcher) {
            // Execute the API call to fetch limits.
            val result: Result<LimitsDto, Throwable> = try {
                // Only the API call is inside the try, so an exception thrown by the mapper below
                // escapes instead of becoming Err.
                Ok(limitsApiClient.fetchLimits())
            } catch (e: Throwable) {
                // Catching Throwable also captures cancellation, which is rethrown just below so
                // the coroutine still ends cancelled.
                Err(e)
            }
            // Cancellation is propagated instead of being returned as an error.
            result.onFailure { if (it is CancellationException) throw it }
            // The returned LimitsDto is mapped to the domain model, taking the regulation rules into account.
            result.map { limitsMapper.toLimits(limitsRegulationBehavior, it) }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun updateLimits(limits: Limits): Result<Limits, Throwable> {
        return withContext(defaultDispatcher) {
            // Execute the API call to update limits.
            // The request DTO is created from the domain model before sending it to the API.
            val result: Result<Unit, Throwable> = try {
                // The request mapping is inside the try, so a mapping failure is returned as Err
                // and no request is sent.
                limitsApiClient.updateLimits(limitsMapper.toLimitsRequestDto(limits))
                // After this, the limits are fetched again; if that fetch fails, the result is Err
                // even though the update went through.
                Ok(Unit)
            } catch (e: Throwable) {
                Err(e)
            }
            // Cancellation is propagated instead of being returned as an error.
            result.onFailure { if (it is CancellationException) throw it }
            // Upon successful update, fetch the limits again and return them.
            result.andThen { fetchLimits() }
        }
    }
}
