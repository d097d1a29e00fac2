package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import repository.CompetitionFlowStore
import repository.OutrightFlowStore
import javax.inject.Provider

class CompetitionUseCaseFactory(
    private val competitionRepository: Provider<CompetitionFlowStore>,
    private val outrightRepository: Provider<OutrightFlowStore>
) : Factory<RegularCompetitionTabUseCase> {
    /**
     * Each call builds a new RegularCompetitionTabUseCase from whatever the two wrappers return at
     * that moment.
     */
    override fun get(): RegularCompetitionTabUseCase {
        return createUseCase(competitionRepository.get(), outrightRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(
            competitionRepository: Provider<CompetitionFlowStore>,
            outrightRepository: Provider<OutrightFlowStore>
        ): CompetitionUseCaseFactory {
            return CompetitionUseCaseFactory(competitionRepository, outrightRepository)
        }

        /**
         * Lets callers that already hold both stores build the use case without the wrappers.
         */
        fun createUseCase(
            competitionRepository: CompetitionFlowStore,
            outrightRepository: OutrightFlowStore
        ): RegularCompetitionTabUseCase {
            return RegularCompetitionTabUseCase(competitionRepository, outrightRepository)
        }
    }
}
