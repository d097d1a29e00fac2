/*
 * Runs BetsPagingApi for the ongoing tab against a fake BetRepository that records page and
 * cashout requests. Feature flips are all off, the language is fixed, and the gRPC channel fails
 * any call. The api's view model is built from a paging controller, a scoreboard use case over
 * that channel and two polling use cases, and pagedBets turns a scroll position into a flow of
 * paging states. The test takes the first DataReady state, then waits for one whose bet A has the
 * polled offer. It then checks the first page request, the labels and offers in both states, and
 * the first cashout request.
 */
package com.jaldavex.evtavio.data.api

import app.bet.PagingRequest
import app.bet.mapping3.BetConverter
import app.bet.mapping3.BetReportMapper
import app.bet.mapping3.BetResultConverter
import app.bet.mapping3.BetResultListMapper
import app.bet.mapping3.BetSelectionsConverter
import app.bet.mapping3.MarketSelectionConverter
import app.bet.mapping3.SelectionInfoConverter
import app.bet.metagame.BetMetagame
import app.bet.metagame.BetWithMetagame
import app.bet.model.Bet
import app.bet.model.BetCanceled
import app.bet.model.BetOutcome
import app.bet.model.BetReference
import app.bets2.BetCategoryExtended
import app.bets2.PaginedBets
import app.format.DateFormatter
import app.match.dto.MatchMapper
import app.meldalio.FeatureFlag
import bets.BetHistoryEmbedType
import betting3.BetStatus
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.jaldavex.core.bet.domain.usecase.GetBetsByIdsUseCase
import com.jaldavex.core.bet.domain.usecase.GetBetsPageUseCase
import com.jaldavex.core.bet.domain.usecase.GetBetsPageWithCashoutUseCase
import com.jaldavex.core.bet.domain.usecase.GetLiveBetsPageUseCase
import com.jaldavex.core.meldalio.domain.usecase.MeldaLioStateUseCaseFactory
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.core.paging.PagingState
import com.jaldavex.core.scoreboard.data.api.ScoreboardGrpcClient
import com.jaldavex.core.scoreboard.data.repository.ScoreboardRepository
import com.jaldavex.evtavio.domain.EvtaVioUseCase
import com.jaldavex.feature.evtavio.domain.EvtaVioPollingUseCase
import com.jaldavex.offering.access.api.GetScoreboardsCoroutineStub
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.MethodDescriptor
import io.reactivex.Observable
import localization.LanguageCodeRepository
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import repository.BetRepository
import repository.FeatureFlipRepository
import scroll.ScrollData
import scroll.ScrollDataStore
import share.ShareError
import status.MatchStatus

/**
 * My Bets, ongoing tab: the first page of the user's bets comes from the bets endpoint with
 * their cashout offers embedded, and the offers polled later replace those of the bets they name
 * while the other bets stay listed.
 */
class BetsPagingApiTest {

    /**
     * Only the reference and the cashout offer vary; the id becomes "id-" plus the reference, and
     * every other field is fixed.
     */
    private fun bet(reference: String, offer: BetStatus?) = BetWithMetagame(
        bet = Bet(
            id = "id-$reference", stake = 10.0, odds = 2.0, isDradalor = false, selections = emptyList(),
            myCombis = emptyList(), winningDetails = emptyList(), result = BetOutcome.NOT_SET,
            isEligibleForPelmeVo = false, multiplusBonusPercentage = null,
            reference = BetReference(reference, Date(0L), isSystem = false, version = null),
            isAwaitingPayment = false, superSubBetInfo = null, systemInfo = null, cashoutOffer = offer,
            cancelDelayOffer = null, isInsured = false, dradalorMode = null, initialOdds = null,
        ),
        metagame = BetMetagame(emptyList<Any>(), null, null),
    )

    private class Server : BetRepository {
        // Each page call's range and embed types, in call order.
        val pageRequests = mutableListOf<Pair<PagingRange, List<BetCategoryExtended>>>()
        // Each cashout poll's nested id lists, as received.
        val cashoutRequests = mutableListOf<List<List<String>>>()
        // Must be set before pagedBets is collected, or reading it throws
        // UninitializedPropertyAccessException.
        lateinit var bets: List<BetWithMetagame>

        override suspend fun getBets(range: PagingRange, embedTypes: List<BetCategoryExtended>): Result<PaginedBets, ShareError> {
            pageRequests += range to embedTypes
            // totalBetsCount is the number of listed bets, and limit and offset are taken from the
            // requested range.
            return Ok(PaginedBets(totalBetsCount = bets.size, limit = range.size, offset = range.start, bets = bets))
        }

        override suspend fun getCashouts(betIds: List<List<String>>): Result<List<BetStatus>, ShareError> {
            cashoutRequests += betIds
            // Every poll answers with a 7.5 offer for bet "A", whatever ids were asked for.
            return Ok(listOf(BetStatus.Valid("A", BigDecimal("7.5"), false)))
        }

        // The overrides from here on throw IllegalStateException through error(), so any use of
        // them fails the test.
        override suspend fun telmeVel(betId: String): Result<BetCanceled, ShareError> = error("not called")
        override suspend fun clearCache() = Unit
        override suspend fun getBetWithMetagame(betId: String): Result<BetWithMetagame, ShareError> = error("not called")
        override suspend fun getBetHistory(range: PagingRange, embedTypes: List<BetHistoryEmbedType>, onlyWonBets: Boolean) =
            error("not called")
        override suspend fun getBet(betId: String): Result<Bet, ShareError> = error("not called")
    }

    private object Flags : FeatureFlipRepository {
        /**
         * Succeeds at once, so nothing waits for initial flags.
         */
        override fun observeInitialFlags(): Single<Unit> = Single.just(Unit)
        /**
         * Every feature reads as disabled.
         */
        override suspend fun getFeature(flag: FeatureFlag) = false
        /**
         * never() emits nothing and never completes.
         */
        override fun observeChanges(): Observable<Boolean> = Observable.never()
        override fun refresh() = Unit
        override suspend fun overrideFeature(flag: FeatureFlag, value: Boolean?) = Unit
        /**
         * emptyFlow completes at once without a value.
         */
        override fun observeFeature(ff: FeatureFlag): Flow<Boolean> = emptyFlow()
        override fun invalidate() = Unit
        override fun clear() = Unit
    }

    private object Language : LanguageCodeRepository {
        /**
         * The language a scoreboard request would carry.
         */
        override fun getLanguageCode() = "fr"
        override fun setLanguageCode(languageCode: String) = Unit
        override fun clear() = Unit
    }

    /** No bet here has a live selection, so the scoreboard service is never called. */
    private object NoScoreboards : Channel() {
        /**
         * Any call throws IllegalStateException, so a scoreboard request would surface as a
         * failure.
         */
        override fun <Q, R> newCall(method: MethodDescriptor<Q, R>, options: CallOptions): ClientCall<Q, R> =
            error("no live selection")
        /**
         * Channel requires an authority; this value is only a name.
         */
        override fun authority() = "scoreboards"
    }

    // Its own scheduler keeps runTest off Dispatchers.Main, which outside Robolectric loads android.os.Build and
    // breaks it for every later test in the JVM.
    @Test
    fun ongoingBetsArriveWithTheirCashoutOffersAndPolledOffersUpdateThem() = runTest(TestCoroutineScheduler()) {
        val server = Server().apply {
            // Bet A starts with a 5 offer and bet B with none.
            bets = listOf(bet("A", BetStatus.Valid("A", BigDecimal("5"), false)), bet("B", null))
        }
        val results = BetResultConverter()
        val api = BetsPagingApi(
            EvtaVioViewModelProvider.newEvtaVioViewModel(
                PagingController.Factory(),
                EvtaVioUseCase(
                    ScoreboardRepository(
                        com.jaldavex.core.scoreboard.data.api.ScoreboardRepository(
                            ScoreboardGrpcClient(StandardTestDispatcher(testScheduler), GetScoreboardsCoroutineStub(NoScoreboards)),
                            Language,
                        ),
                        MatchMapper(DateFormatter()),
                    ),
                    betting.mapper.BetSelectionMapper(),
                ),
                EvtaVioPollingUseCase(),
                EvtaVioPollingUseCase(),
            ),
            GetBetsPageWithCashoutUseCase(server),
            GetBetsPageUseCase(server),
            GetLiveBetsPageUseCase(server),
            GetBetsByIdsUseCase(server),
            BetReportMapper(
                BetConverter(results),
                BetSelectionsConverter(BetResultListMapper(results), results, SelectionInfoConverter(), MarketSelectionConverter()),
            ),
            MeldaLioStateUseCaseFactory.newInstance(Flags),
        )
        val scroll = ScrollDataStore().apply { updateScrollData(ScrollData(0, 5)) }
        val bets = api.pagedBets(scroll, MatchStatus.Ongoing)

        // first suspends until a DataReady state appears; under runTest, polling delays pass in
        // virtual time without real waiting.
        val firstPage = bets.state.first { it is PagingState.DataReady } as PagingState.DataReady
        // Collects again until a bet carries the polled offer; every poll answers 7.5 for A, so a
        // match shows a poll ran and was applied.
        val polled = bets.state.first {
            (it as? PagingState.DataReady)?.data?.any { bet -> (bet as PagingRequest).report.cashoutOffer == BetStatus.Valid("A", BigDecimal("7.5"), false) } == true
        } as PagingState.DataReady

        // Only the first page request is checked: range 0 to 10 with the three embeds in this
        // order.
        assertEquals(
            listOf(PagingRange(0, 10) to listOf(BetCategoryExtended.Metagame, BetCategoryExtended.Scoreboard, BetCategoryExtended.CashoutOffer)),
            server.pageRequests.take(1),
        )
        // The labels keep the bet order of the page answer.
        assertEquals(listOf("A", "B"), firstPage.data.map { it.label })
        // The first page still holds the offer embedded in the page, 5, not the polled one.
        assertEquals(BigDecimal("5"), ((firstPage.data[0] as PagingRequest).report.cashoutOffer as BetStatus.Valid).amount)
        // The first poll asks for A only, as one id in one inner list; B, which had no offer, is
        // not requested.
        assertEquals(listOf(listOf(listOf("A"))), server.cashoutRequests.take(1))
        assertEquals(listOf("A", "B"), polled.data.map { it.label })
        // The polled answer names only A, so B stays listed with its offer still null.
        assertEquals(null, (polled.data[1] as PagingRequest).report.cashoutOffer)
    }
}
