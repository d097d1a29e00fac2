package com.jaldavex.offer.competition.domain.usecase

import app.competition2.CompetitionInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import repository.CompetitionRepositoryImpl

class CompetitionMarketFlowUseCase(
    private val competitionRepository: CompetitionRepositoryImpl,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * Values are nullable, so collectors must handle a missing market. The repository work runs on
     * defaultDispatcher.
     */
    fun observeMarket(competitionId: Long, marketCode: String): Flow<CompetitionInfo.Market?> {
        return competitionRepository.observeByKey(competitionId, marketCode)
            .flowOn(defaultDispatcher)
    }
}
