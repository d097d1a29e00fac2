/*
 * Exposes the stream for one market of one competition, keyed by competition id and market code.
 */
package com.jaldavex.offer.competition.domain.usecase

import app.competition.CompetitionDomain
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.jaldavex.offer.competition.data.repository.CompetitionRepositoryImpl

class CompetitionMarketFlowUseCase(
    private val competitionRepository: CompetitionRepositoryImpl,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    fun observeMarket(competitionId: Long, marketCode: String): Flow<Result<CompetitionDomain, Throwable>> {
        // Failures come as Err values in the flow; flowOn runs only the repository's upstream on
        // defaultDispatcher.
        return competitionRepository.observeByKey(competitionId, marketCode)
            .flowOn(defaultDispatcher)
    }
}
