/*
 * Merges the latest competition and outright states into one header stream for a single
 * competition id, choosing the outright header when the competition holds only outrights.
 */
package com.jaldavex.offer.competition.domain.usecase

import app.competition2.CompetitionInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import com.jaldavex.offer.competition.data.repository.CompetitionRepositoryImpl
import com.jaldavex.offer.competition.data.repository.OutrightCompetitionRepository

/**
 * This use case will observe the competition/outright header of the given competition
 */
class CompetitionByIdFlowUseCase(
    private val competitionRepository: CompetitionRepositoryImpl,
    private val outrightRepository: OutrightCompetitionRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    fun observeCompetitionById(competitionId: Long): Flow<CompetitionInfo.Info> {
        // combine waits until both repositories have emitted once, then recomputes on every later
        // emission from either; the filter drops headers of other competitions, so the flow stays
        // silent while none match.
        return competitionRepository.observeAll().combine(
            outrightRepository.observeAll(),
        ) { competition, outright ->
            if (competition.header.hasOnlyOutright) {
                outright.header
            } else {
                competition.header
            }
        }.filter { it.competitionId == competitionId }
            .flowOn(defaultDispatcher)
    }
}
