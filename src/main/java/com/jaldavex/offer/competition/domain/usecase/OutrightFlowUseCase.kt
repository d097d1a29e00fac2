package com.jaldavex.offer.competition.domain.usecase

import app.competition2.CompetitionInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import repository.OutrightRepositoryImpl

class OutrightFlowUseCase(
    private val outrightRepository: OutrightRepositoryImpl,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * flowOn moves only the repository's upstream work onto defaultDispatcher, and collectors keep
     * their own context. Values are nullable.
     */
    fun observeOutright(outrightId: Long): Flow<CompetitionInfo.Outright?> {
        return outrightRepository.observeById(outrightId)
            .flowOn(defaultDispatcher)
    }
}
