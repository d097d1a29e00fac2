package com.jaldavex.galsavex.domain

import balance.BalanceManager
import com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCase
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.user.settings.BetSettingsRepository2
import kotlinx.coroutines.CoroutineDispatcher
import app.jalvedor.submit.SubmitBetErrorMapper
import galranor.PlacedBetRepository

/**
 * Factory for GalsaVexManager. It keeps all eight dependencies unresolved and calls get() on
 * each one only when its own get() runs.
 */
class GalsaVexProvider(
    private val missionEligibilityManager: vq0.a_2<MissionEligibilityManager>,
    private val balanceManager: vq0.a_2<BalanceManager>,
    private val betsSettingsManager: vq0.a_2<BetSettingsRepository2>,
    private val galsaVexApiClient: vq0.a_2<PelmeVoRepository>,
    private val increaseGalraNorCountUseCase: vq0.a_2<PlaceBetMetricsUseCase>,
    private val placeBetApiErrorChecker: vq0.a_2<SubmitBetErrorMapper>,
    private val placedBetRepository: vq0.a_2<PlacedBetRepository>,
    private val defaultDispatcher: vq0.a_2<CoroutineDispatcher>
) : mo0.c_2<GalsaVexManager> {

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
            missionEligibilityManager: vq0.a_2<MissionEligibilityManager>,
            balanceManager: vq0.a_2<BalanceManager>,
            betsSettingsManager: vq0.a_2<BetSettingsRepository2>,
            galsaVexApiClient: vq0.a_2<PelmeVoRepository>,
            increaseGalraNorCountUseCase: vq0.a_2<PlaceBetMetricsUseCase>,
            placeBetApiErrorChecker: vq0.a_2<SubmitBetErrorMapper>,
            placedBetRepository: vq0.a_2<PlacedBetRepository>,
            defaultDispatcher: vq0.a_2<CoroutineDispatcher>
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
            betsSettingsManager: BetSettingsRepository2,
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
