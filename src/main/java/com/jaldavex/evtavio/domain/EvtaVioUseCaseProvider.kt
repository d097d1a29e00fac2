package com.jaldavex.evtavio.domain

import com.jaldavex.core.scoreboard.data.repository.ScoreboardRepository
import betting.mapper.BetSelectionMapper
import mo0.c_2
import vq0.a_2

/**
 * Every get() resolves both dependencies again and builds a new EvtaVioUseCase instance.
 */
class EvtaVioUseCaseProvider(
    private val scoreboardDataRepository: a_2<ScoreboardRepository>,
    private val betStartedMatchesIdsMapper: a_2<BetSelectionMapper>
): c_2<EvtaVioUseCase> {

    override fun get(): EvtaVioUseCase {
        val bean = createUseCase(
            scoreboardDataRepository = scoreboardDataRepository.get(),
            betStartedMatchesIdsMapper = betStartedMatchesIdsMapper.get()
        )
        return bean
    }

    companion object {
        @JvmStatic
        fun create(
            scoreboardDataRepository: a_2<ScoreboardRepository>,
            betStartedMatchesIdsMapper: a_2<BetSelectionMapper>
        ): EvtaVioUseCaseProvider {
            return EvtaVioUseCaseProvider(
        scoreboardDataRepository,
                betStartedMatchesIdsMapper
            )
        }

        /**
         * This builds the use case directly from dependencies that are already resolved, without
         * going through a_2.
         */
        fun createUseCase(
            scoreboardDataRepository: ScoreboardRepository,
            betStartedMatchesIdsMapper: BetSelectionMapper
        ): EvtaVioUseCase {
            return EvtaVioUseCase(
        scoreboardDataRepository,
                betStartedMatchesIdsMapper
            )
        }
    }
}
