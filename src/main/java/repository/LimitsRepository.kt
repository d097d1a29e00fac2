package repository

import com.github.michaelbull.result.Result
import com.jaldavex.feature.limits.domain.model.Limits

/**
 * The user's gambling limits kept by the server.
 */
interface LimitsRepository {
    suspend fun fetchLimits(): Result<Limits, Throwable>

    suspend fun updateLimits(limits: Limits): Result<Limits, Throwable>
}
