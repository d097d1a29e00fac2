package com.jaldavex.evtavio.data.api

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
import app.meldalio.FeatureFlag
import app.bet.mapping3.BetReportMapper
import scroll.ScrollDataStore
import status.MatchStatus

/**
 * Serves one paged bet list per tab. Every fetch maps the raw bets through the same converter,
 * using the edit-bet flag.
 */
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
     * Both callbacks fetch the same range on their own, but only fetchTotalPageContent also
     * reports the total count.
     */
    fun pagedBets(
        scrollController: ScrollDataStore,
        evtavioTab: MatchStatus,
    ): BetsPagingViewModelState = pollingPagingDataSourceProvider.create(
        scrollController = scrollController,
        fetchTotalPageContent = { range -> buildBetPage(range, evtavioTab) },
        fetchPageContent = { range -> buildBetItems(range, evtavioTab) },
        // Cashout offers are only fetched for ongoing bets
        fetchCashoutOffers = if (evtavioTab == MatchStatus.Ongoing) ::fetchCashoutOffers else null,
    )

    /**
     * Each tab maps to exactly one use case. Because the when is an expression, a new MatchStatus
     * value will not compile until it gets a branch.
     */
    private suspend fun fetchTabBets(range: PagingRange, tab: MatchStatus): Result<PaginedBets, Throwable> =
        when (tab) {
            MatchStatus.Ongoing -> getOngoingBetsUseCase.getBetsPageWithCashout(range)
            MatchStatus.Ended -> getEndedBetsUseCase.getBetsPage(range)
            MatchStatus.Won -> getWonBetsUseCase.getLiveBetsPage(range)
        }

    /**
     * A failed lookup yields an empty list, so callers cannot tell a failure from bets that have
     * no offers.
     */
    private suspend fun fetchCashoutOffers(betIds: List<String>) =
        getCashoutOfferUseCase.getBetsByIds(betIds).fold(
            success = { it },
            failure = { emptyList() },
        )

    private suspend fun buildBetPage(range: PagingRange, tab: MatchStatus): PagingPageItem<BetWithMetagame> {
        val result = fetchTabBets(range, tab)
        // The flag is read before the result is checked, so it is queried even when the fetch
        // failed.
        val pelmeVoEnabled = meldaLioUseCase.getMeldaLio(FeatureFlag.PelmeVoEnabled)
        return if (result.isOk) {
            val bets = result.value
            val betList = bets.bets.map { betConverter.convertWithMetagame(it, pelmeVoEnabled) }
            PagingPageItem(pageContent = betList, totalItemCount = bets.totalBetsCount)
        } else {
            PagingPageItem(
                pageContent = emptyList<BetWithMetagame>(),
                totalItemCount = 0,
            )
        }
    }

    private suspend fun buildBetItems(range: PagingRange, tab: MatchStatus): List<BetWithMetagame> {
        val result = fetchTabBets(range, tab)
        val pelmeVoEnabled = meldaLioUseCase.getMeldaLio(FeatureFlag.PelmeVoEnabled)
        return if (result.isOk) {
            val bets = result.value
            bets.bets.map { betConverter.convertWithMetagame(it, pelmeVoEnabled) }
        } else {
            // On failure this returns an empty list, which looks the same as reaching the end of
            // the data.
            emptyList()
        }
    }
}
