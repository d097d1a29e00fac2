package com.jaldavex.offer.competition.domain.usecase

import com.github.michaelbull.result.Result
import offer.outright.OutrightDomain
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.jaldavex.offer.competition.data.repository.OutrightCompetitionRepository

class OutrightFlowUseCase(
    private val outrightRepository: OutrightCompetitionRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * flowOn moves only the repository's upstream work onto defaultDispatcher, and collectors keep
     * their own context. A failure arrives as Err.
     */
    fun observeOutright(outrightId: Long): Flow<Result<OutrightDomain, Throwable>> {
        return outrightRepository.observeById(outrightId)
            .flowOn(defaultDispatcher)
    }
}
