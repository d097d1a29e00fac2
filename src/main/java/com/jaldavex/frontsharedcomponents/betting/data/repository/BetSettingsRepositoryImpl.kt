/*
 * Holds the current bet settings in a state flow that starts with defaults and is replaced after
 * each successful remote refresh. refreshSettings runs on the injected dispatcher, fetches the
 * settings, maps them with the regulation code as winnings precision, emits the result and returns
 * it. Errors become Err values, but cancellation is rethrown.
 */
package com.jaldavex.frontsharedcomponents.betting.data.repository

import com.jaldavex.frontsharedcomponents.betting.data.api.BetSettingsDataSource
import com.jaldavex.frontsharedcomponents.network.domain.exception.UnauthorizedException
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.error.AppError
import app.error.UnauthorizedError
import error.UnknownError
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.mapping2.BetDtoMapper
import app.regulation.RegulationStatusMapper
import repository.BetSettingsRepository
import betting4.BetSettings
import betting4.StakeType
import betting4.ofDouble
import betting4.ofInt
import app.duration.createTimeout

class BetSettingsRepositoryImpl(
    private val betSettingsRemoteDataSource: BetSettingsDataSource,
    private val betSettingsMapper: BetDtoMapper,
    private val defaultDispatcher: CoroutineContext,
    private val winningScaleRegulationBehaviorUseCase: RegulationStatusMapper
) : BetSettingsRepository {

    /**
     * These defaults are what collectors and currentSettings see until the first successful
     * refresh. For example, the bet cancellation delay is 2 minutes.
     */
    private val settingsState: MutableStateFlow<BetSettings> = MutableStateFlow(
        BetSettings(
            minimumOddsLimit = 1.1.ofDouble(),
            combinedBetMaximumOdds = 100_000.ofInt(),
            maximumNumberOfSelections = 30,
            dradalorMode = StakeType.DRADALOR,
            cashoutConfirmation = true,
            telmeVelDuration = 2.minutes.createTimeout()
        )
    )

    /**
     * Upcast to a read-only Flow so callers of settings can collect but never emit.
     */
    private val settingsFlow: Flow<BetSettings> = settingsState

    override val settings: Flow<BetSettings>
        get() = settingsFlow

    /**
     * Synchronous snapshot; returns the defaults until a refresh has succeeded.
     */
    override val currentSettings: BetSettings
        get() = settingsState.value

    override suspend fun refreshSettings(): Result<BetSettings, AppError> = withContext(defaultDispatcher) {
        try {
            Ok(betSettingsRemoteDataSource.fetchSettings().let {
                betSettingsMapper.toDomain(
                    dto = it,
                    winningsScalePrecision = winningScaleRegulationBehaviorUseCase.getRegulationCode()
                )
            }.also {
                // Emitting before Ok is returned means currentSettings already holds the new value
                // when the caller resumes. A StateFlow skips values equal to the current one, so
                // collectors see nothing if the settings are unchanged.
                settingsState.emit(it)
            })
        } catch (t: Throwable) {
            // Rethrowing cancellation lets the coroutine stop instead of reporting
            // Err(UnknownError).
            when (t) {
                is CancellationException -> throw t
                is UnauthorizedException -> Err(UnauthorizedError.instance)
                else -> Err(UnknownError)
            }
        }
    }
}
