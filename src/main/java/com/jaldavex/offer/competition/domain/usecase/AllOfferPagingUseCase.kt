/*
 * Adapts the competition offer repository to the paging loader contract, forwarding each requested
 * range and chip filter state to it unchanged.
 */
package com.jaldavex.offer.competition.domain.usecase

import com.jaldavex.core.paging.PageFlowLoader
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import priroro.ChipsViewState
import kotlinx.coroutines.flow.Flow
import com.jaldavex.offer.competition.data.repository.CompetitionOfferRepository

class AllOfferPagingUseCase(
    private val allOfferRepository: CompetitionOfferRepository,
) : PageFlowLoader {

    override fun load(
        range: PagingRange,
        parameters: Any?,
    ): Flow<PagingPageItem> = allOfferRepository.fetchPage(range, parameters as ChipsViewState?)
}
