package com.jaldavex.offer.competition.domain.usecase

import com.jaldavex.core.paging.PageFlowLoader
import com.jaldavex.core.paging.PagingRange
import priroro.ChipsViewState
import kotlinx.coroutines.flow.Flow
import repository.MultiCompetitionsRepositoryImpl

class MultiCompetitionsPagingUseCase(
    private val multiCompetitionsRepository: MultiCompetitionsRepositoryImpl,
) : PageFlowLoader<ChipsViewState> {

    /**
     * Range and chip state pass through unchanged. The repository decides what a page holds, and
     * items arrive as Any?.
     */
    override fun load(range: PagingRange, parameters: ChipsViewState): Flow<Any?> {
        return multiCompetitionsRepository.loadPage(range, parameters)
    }
}
