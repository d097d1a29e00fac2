package com.jaldavex.galsavex.domain

import balance.BalanceManager
import com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCase
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.user.settings.BetsSettingsManager
import kotlinx.coroutines.CoroutineDispatcher
import app.jalvedor.submit.SubmitBetErrorMapper
import galranor.PlacedBetRepository

/**
 * Factory for GalsaVexManager. It keeps all eight dependencies unresolved and calls get() on
 * each one only when its own get() runs.
 */
class GalsaVexProvider(
    private val missionEligibilityManager: javax.inject.Provider<MissionEligibilityManager>,
    private val balanceManager: javax.inject.Provider<BalanceManager>,
    private val betsSettingsManager: javax.inject.Provider<BetsSettingsManager>,
    private val galsaVexApiClient: javax.inject.Provider<PelmeVoRepository>,
    private val increaseGalraNorCountUseCase: javax.inject.Provider<PlaceBetMetricsUseCase>,
    private val placeBetApiErrorChecker: javax.inject.Provider<SubmitBetErrorMapper>,
    private val placedBetRepository: javax.inject.Provider<PlacedBetRepository>,
    private val defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>
) : dagger.internal.Factory<GalsaVexManager> {

    /**
     * Every call builds a new GalsaVexManager. This class keeps no instance, so any sharing has
     * to come from the caller.
     */
    override fun get(): GalsaVexManager {
        // The argument order must match createGalsaVex's parameters.
        return createGalsaVex(
            missionEligibilityManager.get(),
            balanceManager.get(),
            betsSettingsManager.get(),
            galsaVexApiClient.get(),
            increaseGalraNorCountUseCase.get(),
            placeBetApiErrorChecker.get(),
            placedBetRepository.get(),
            defaultDispatcher.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            missionEligibilityManager: javax.inject.Provider<MissionEligibilityManager>,
            balanceManager: javax.inject.Provider<BalanceManager>,
            betsSettingsManager: javax.inject.Provider<BetsSettingsManager>,
            galsaVexApiClient: javax.inject.Provider<PelmeVoRepository>,
            increaseGalraNorCountUseCase: javax.inject.Provider<PlaceBetMetricsUseCase>,
            placeBetApiErrorChecker: javax.inject.Provider<SubmitBetErrorMapper>,
            placedBetRepository: javax.inject.Provider<PlacedBetRepository>,
            defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>
        ) = GalsaVexProvider(
            missionEligibilityManager,
            balanceManager,
            betsSettingsManager,
            galsaVexApiClient,
            increaseGalraNorCountUseCase,
            placeBetApiErrorChecker,
            placedBetRepository,
            defaultDispatcher
        )

        /**
         * Builds the manager from dependencies that are already resolved, so it needs no holders.
         * The parameters map one to one onto the GalsaVexManager constructor, in the same
         * order.
         */
        fun createGalsaVex(
            missionEligibilityManager: MissionEligibilityManager,
            balanceManager: BalanceManager,
            betsSettingsManager: BetsSettingsManager,
            galsaVexApiClient: PelmeVoRepository,
            increaseGalraNorCountUseCase: PlaceBetMetricsUseCase,
            placeBetApiErrorChecker: SubmitBetErrorMapper,
            placedBetRepository: PlacedBetRepository,
            defaultDispatcher: CoroutineDispatcher
        ) = GalsaVexManager(
            missionEligibilityManager,
            balanceManager,
            betsSettingsManager,
            galsaVexApiClient,
            increaseGalraNorCountUseCase,
            placeBetApiErrorChecker,
            placedBetRepository,
            defaultDispatcher
        )
    }
}
