package com.jaldavex.offer.competition.domain.usecase

import mo0.c_2
import repository.CompetitionFlowStore
import repository.OutrightFlowStore
import vq0.a_2

class CompetitionUseCaseFactory(
    private val competitionRepository: a_2<CompetitionFlowStore>,
    private val outrightRepository: a_2<OutrightFlowStore>
) : c_2<RegularCompetitionTabUseCase> {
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
            competitionRepository: a_2<CompetitionFlowStore>,
            outrightRepository: a_2<OutrightFlowStore>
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
