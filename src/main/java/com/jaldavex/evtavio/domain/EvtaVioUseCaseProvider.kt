/*
 * Builds EvtaVioUseCase instances for a Dagger graph. get() pulls a repository and a mapper from
 * their Providers and hands them to createUseCase, which calls the constructor. create only stores
 * the two providers, so nothing is resolved until get() runs.
 */
package com.jaldavex.evtavio.domain

import com.jaldavex.core.scoreboard.data.repository.ScoreboardRepository
import betting.mapper.BetSelectionMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Every get() resolves both dependencies again and builds a new EvtaVioUseCase instance.
 */
class EvtaVioUseCaseProvider(
    private val scoreboardDataRepository: Provider<ScoreboardRepository>,
    private val betStartedMatchesIdsMapper: Provider<BetSelectionMapper>
): Factory<EvtaVioUseCase> {

    override fun get(): EvtaVioUseCase {
        // Named arguments are evaluated in the order written, so the repository provider is
        // queried before the mapper provider.
        val bean = createUseCase(
            scoreboardDataRepository = scoreboardDataRepository.get(),
            betStartedMatchesIdsMapper = betStartedMatchesIdsMapper.get()
        )
        return bean
    }

    companion object {
        /**
         * The providers are stored but not invoked. A provider that throws only fails on a later
         * get(), not here.
         */
        @JvmStatic
        fun create(
            scoreboardDataRepository: Provider<ScoreboardRepository>,
            betStartedMatchesIdsMapper: Provider<BetSelectionMapper>
        ): EvtaVioUseCaseProvider {
            return EvtaVioUseCaseProvider(
        scoreboardDataRepository,
                betStartedMatchesIdsMapper
            )
        }

        /**
         * This builds the use case directly from dependencies that are already resolved, without
         * going through Provider.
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
