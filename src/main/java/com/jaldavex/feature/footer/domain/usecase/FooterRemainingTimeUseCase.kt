/*
 * Turns the session's authentication stream into a periodic stream of remaining time. Each
 * authentication change or ticker tick re-emits the latest flag, and for a signed-in user the
 * repository is queried and its minutes are converted to seconds. Signed-out users get
 * Ok(FooterTime.Hidden), and failures returned by the repository are wrapped in FooterDomainError
 * instead of being dropped. Collection and fetching run on the injected dispatcher.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.sdk.polling.tickerFlow
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import nl.FooterRepository
import kotlin.time.Duration

/**
 * Use case for observing footer remaining time based on authentication state.
 */
class FooterRemainingTimeUseCase(
    private val userManager: SessionManager,
    private val repository: FooterRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    fun observeRemainingTime(period: Duration): Flow<Result<FooterTime, FooterDomainError>> = flow {
        // Combining with the ticker makes the latest authentication flag repeat every period, so a
        // signed-in user triggers one repository fetch per tick. The lambda parameter
        // remainingMinute holds that flag.
        userManager
            .observeSessionChanges()
            .asFlow()
            .combine(tickerFlow(intervalDuration = period)) { remainingMinute, _ -> remainingMinute }
            .collect { isAuth ->
                val result: Result<FooterTime, FooterDomainError> = when {
                    // Hidden is wrapped in Ok, so being signed out is a success value, not an
                    // error.
                    !isAuth -> Ok(FooterTime.Hidden)
                    else -> {
                        repository.fetchSessionActivity()
                            .map { FooterTime.Seconds(it.minutes.minutesToSeconds()) }
                            .mapError { FooterDomainError(it) }
                    }
                }
                emit(result)
            }
    }.flowOn(defaultDispatcher)

    /**
     * Int.times(Long) yields a Long, so the product is computed in Long. Example: 5 minutes
     * becomes 300L.
     */
    private fun Int.minutesToSeconds(): Long = this.times(60L)
}
