/*
 * Reports the hasOnlyOutright flag of the competition repository's next state.
 */
package com.jaldavex.offer.competition.domain.usecase

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import com.jaldavex.offer.competition.data.repository.CompetitionRepositoryImpl

class IsCompetitionAvailableUseCase(
    private val competitionRepository: CompetitionRepositoryImpl,
) {

    suspend fun isAvailable(): Boolean {
        // drop(1) skips the first emitted state and suspends until a second one arrives.
        return competitionRepository.observeAll().drop(1).first().header.hasOnlyOutright
    }
}
