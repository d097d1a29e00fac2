package com.jaldavex.offer.competition.domain.usecase

import com.jaldavex.core.paging.PageFlowLoader
import com.jaldavex.core.paging.PagingRange
import priroro.ChipsViewState
import kotlinx.coroutines.flow.Flow
import repository.AllOfferRepositoryImpl

class AllOfferPagingUseCase(
    private val allOfferRepository: AllOfferRepositoryImpl,
) : PageFlowLoader<ChipsViewState> {

    /**
     * Emitted values are typed Any?, so collectors must check or cast whatever the repository
     * produces for a page.
     */
    override fun load(
        range: PagingRange,
        parameters: ChipsViewState,
    ): Flow<Any?> {
        return allOfferRepository.fetchPage(range, parameters)
    }
}
