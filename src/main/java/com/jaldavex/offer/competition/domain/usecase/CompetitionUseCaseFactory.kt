/*
 * Supplies RegularCompetitionTabUseCase instances through Dagger's Factory interface, holding a
 * Provider for each of the two repositories. The static create wraps the providers into a factory,
 * and get resolves both providers and passes the results to createUseCase, which does the actual
 * construction.
 */
package com.jaldavex.offer.competition.domain.usecase

import dagger.internal.Factory
import com.jaldavex.offer.competition.data.repository.CompetitionRepositoryImpl
import com.jaldavex.offer.competition.data.repository.OutrightCompetitionRepository
import javax.inject.Provider

class CompetitionUseCaseFactory(
    private val competitionRepository: Provider<CompetitionRepositoryImpl>,
    private val outrightRepository: Provider<OutrightCompetitionRepository>
) : Factory<RegularCompetitionTabUseCase> {
    override fun get(): RegularCompetitionTabUseCase {
        // Nothing is cached here: every get call asks both providers again and builds a new use
        // case.
        return createUseCase(competitionRepository.get(), outrightRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(
            competitionRepository: Provider<CompetitionRepositoryImpl>,
            outrightRepository: Provider<OutrightCompetitionRepository>
        ): CompetitionUseCaseFactory {
            return CompetitionUseCaseFactory(competitionRepository, outrightRepository)
        }

        fun createUseCase(
            competitionRepository: CompetitionRepositoryImpl,
            outrightRepository: OutrightCompetitionRepository
        ): RegularCompetitionTabUseCase {
            return RegularCompetitionTabUseCase(competitionRepository, outrightRepository)
        }
    }
}
