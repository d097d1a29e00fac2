/*
 * Serves pages of bets for one tab to a polling paging state built by an injected factory.
 * pagedBets gives that factory two loaders, one for a page with its total count and one that
 * reloads a range's items, plus a cashout fetch on the ongoing tab. Both loaders pick a use case
 * through fetchTabBets, keep only bets with metagame data and convert them using a feature flag.
 * Failed calls become empty results, not errors.
 */
package com.jaldavex.evtavio.data.api

import app.bet.PagingRequest
import app.bet.metagame.BetWithMetagame
import app.bets2.PaginedBets
import com.jaldavex.core.bet.domain.usecase.GetBetsByIdsUseCase
import com.jaldavex.core.bet.domain.usecase.GetBetsPageUseCase
import com.jaldavex.core.bet.domain.usecase.GetBetsPageWithCashoutUseCase
import com.jaldavex.core.bet.domain.usecase.GetLiveBetsPageUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import com.github.michaelbull.result.get
import betting3.BetStatus
import share.ShareError
import app.meldalio.FeatureFlag
import app.bet.mapping3.BetReportMapper
import scroll.ScrollDataStore
import status.MatchStatus

class BetsPagingApi(
    private val pollingPagingDataSourceProvider: BetsPagingViewModelState.Factory,
    private val getOngoingBetsUseCase: GetBetsPageWithCashoutUseCase,
    private val getEndedBetsUseCase: GetBetsPageUseCase,
    private val getWonBetsUseCase: GetLiveBetsPageUseCase,
    private val getCashoutOfferUseCase: GetBetsByIdsUseCase,
    private val betConverter: BetReportMapper,
    private val meldaLioUseCase: GetMeldaLioUseCase,
) {

    /**
     * Each lambda captures evtavioTab, so every load made by the returned state uses this tab.
     */
    fun pagedBets(
        scrollController: ScrollDataStore,
        evtavioTab: MatchStatus,
    ): BetsPagingViewModelState = pollingPagingDataSourceProvider.create(
        scrollController = scrollController,
        pagingApiCall = { range -> buildBetPage(range, evtavioTab) },
        pollingVisibleApiCall = { range -> buildBetItems(range, evtavioTab) },
        // Cashout offers are only fetched for ongoing bets
        cashoutPollingApiCall = if (evtavioTab == MatchStatus.Ongoing) ::fetchCashoutOffers else null,
    )

    /**
     * The when has no else branch, so it must cover every MatchStatus value to compile.
     */
    private suspend fun fetchTabBets(range: PagingRange, tab: MatchStatus): Result<PaginedBets, ShareError> =
        when (tab) {
            MatchStatus.Ongoing -> getOngoingBetsUseCase.getBetsPageWithCashout(range)
            MatchStatus.Ended -> getEndedBetsUseCase.getBetsPage(range)
            MatchStatus.Won -> getWonBetsUseCase.getLiveBetsPage(range)
        }

    /**
     * Batches are queried one by one and the results joined in order; a failed batch adds nothing,
     * so for [[a, b], [c]] with the second failing, only the statuses for a and b come back.
     */
    private suspend fun fetchCashoutOffers(betIds: List<List<String>>): List<BetStatus> =
        betIds.flatMap { ids ->
            getCashoutOfferUseCase.getBetsByIds(ids).fold(
                success = { it },
                failure = { emptyList() },
            )
        }

    /**
     * The flag is read on every load, so a changed flag applies from the next page. The total is
     * taken from totalBetsCount, not from the size of the filtered list; on failure the page is
     * empty with total 0.
     */
    private suspend fun buildBetPage(range: PagingRange, tab: MatchStatus): PagingPageItem {
        val result = fetchTabBets(range, tab)
        val pelmeVoEnabled = meldaLioUseCase.getMeldaLio(FeatureFlag.PelmeVoEnabled)
        val bets = result.get()
        return if (bets != null) {
            val betList = bets.bets.filterIsInstance<BetWithMetagame>().map { betConverter.convertWithMetagame(it, pelmeVoEnabled) }
            PagingPageItem(itemsList = betList, totalItemsCount = bets.totalBetsCount)
        } else {
            PagingPageItem(
                itemsList = emptyList<PagingRequest>(),
                totalItemsCount = 0,
            )
        }
    }

    /**
     * Same fetch and conversion as buildBetPage, but returns only the items with no total; a
     * failed fetch yields an empty list.
     */
    private suspend fun buildBetItems(range: PagingRange, tab: MatchStatus): List<PagingRequest> {
        val result = fetchTabBets(range, tab)
        val pelmeVoEnabled = meldaLioUseCase.getMeldaLio(FeatureFlag.PelmeVoEnabled)
        val bets = result.get()
        return if (bets != null) {
            bets.bets.filterIsInstance<BetWithMetagame>().map { betConverter.convertWithMetagame(it, pelmeVoEnabled) }
        } else {
            emptyList()
        }
    }
}
