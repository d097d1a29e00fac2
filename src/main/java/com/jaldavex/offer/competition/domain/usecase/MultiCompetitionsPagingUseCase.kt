/*
 * Adapts the multi-competition repository to the paging loader contract, passing each range and
 * chip filter state straight to loadPage.
 */
package com.jaldavex.offer.competition.domain.usecase

import com.jaldavex.core.paging.PageFlowLoader
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import priroro.ChipsViewState
import kotlinx.coroutines.flow.Flow
import com.jaldavex.offer.competition.data.repository.MultiCompetitionsRepository

class MultiCompetitionsPagingUseCase(
    private val multiCompetitionsRepository: MultiCompetitionsRepository,
) : PageFlowLoader {

    override fun load(range: PagingRange, parameters: Any?): Flow<PagingPageItem> =
        multiCompetitionsRepository.loadPage(range, parameters as ChipsViewState?)
}
