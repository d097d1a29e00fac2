/*
 * Wires the real bet repository to an OkHttp client whose interceptor plays the server: each
 * request is recorded and answered with one bet carrying a valid cashout offer, plus a
 * Content-Range header. The mappers are built by hand, the repository factory gets a
 * Retrofit-backed remote source with an on-disk cache, and the use case asks for the first ten
 * bets. The assertions then check the recorded URL's path, paging and embed parameters, and the
 * mapped page's total, reference and offer amount.
 */
package com.jaldavex.core.bet

import app.bet.api.BetRemoteDataSource
import app.bet.mapping.BetEventMapper
import app.bet.mapping.BetMarketMapper
import app.bet.mapping.BetReferenceMapper
import app.bet.mapping.BetResponseMapper
import app.bet.mapping.BetResultMapper
import app.bet.mapping.BetWinningDetailsMapper
import app.bet.mapping.BetSelectionMapper
import app.bet.mapping.BetWithMetagameMapper
import app.mapping.BonusTypeMapper
import app.mapping.MissionEligibilityMapper
import app.network.di.NetworkModule
import bet.cancel.CancelPlacementMapper
import cashout3.CashoutOfferMapper
import com.github.michaelbull.result.get
import com.jaldavex.core.bet.data.repository.BetRepositoryFactory
import com.jaldavex.core.bet.domain.usecase.GetBetsPageWithCashoutUseCase
import com.jaldavex.core.paging.PagingRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.di.AppModule
import java.io.File
import java.math.BigDecimal

/** My Bets' ongoing tab reads a page of the user's bets, with their cashout offers, from the bets API. */
@RunWith(RobolectricTestRunner::class)
class OngoingBetsPageTest {

    @Test
    fun aPageOfOngoingBetsComesWithItsTotalAndCashoutOffers() = runBlocking {
        val requests = mutableListOf<Request>()
        // The interceptor never calls chain.proceed, so the built Response is what Retrofit reads
        // and nothing goes to the network.
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .header("Content-Range", "bets 0-0/3")
                .body(
                    """{"bets":[{"id":1,"bet_reference":"REF1","bet_type":"single","placed_date_utc":"2026-01-01T10:00:00Z",
                        "odds":2.0,"stake":10.0,"is_dradalor":false,"bet_selections":[],
                        "cashout_offer":{"bet_id":"REF1","status":"valid","amount":7.5,"cancels_bonus":false}}]}"""
                        .toResponseBody("application/json".toMediaType())
                ).build()
        }.build()
        // The same eligibility and cashout mapper instances are handed to BetResponseMapper,
        // BetWithMetagameMapper and the repository.
        val eligibility = MissionEligibilityMapper(BonusTypeMapper())
        val cashout = CashoutOfferMapper()
        val bets = BetResponseMapper(
            BetReferenceMapper(), BetResultMapper(), BetSelectionMapper(BetEventMapper(), BetMarketMapper(), BetResultMapper()),
            BetWinningDetailsMapper(), cashout, eligibility,
        )
        val repository = BetRepositoryFactory.createBetRepository(
            BetRemoteDataSource(
                NetworkModule.provideRetrofitWithMoshi(server, "http://api.test/", AppModule.provideMoshi()),
                Cache(File(RuntimeEnvironment.getApplication().cacheDir, "http"), 1_000_000),
            ),
            bets, BetWithMetagameMapper(bets, eligibility), CancelPlacementMapper(), Dispatchers.Unconfined, cashout,
        )

        // PagingRange(0, 10) should appear as limit=10 and offset=0; get() yields null on an Err,
        // so !! fails the test on an error result.
        val page = GetBetsPageWithCashoutUseCase(repository).getBetsPageWithCashout(PagingRange(0, 10)).get()!!

        val url = requests.single().url
        assertEquals("/v2/me/bets/ongoing", url.encodedPath)
        assertEquals(listOf("10", "0"), listOf(url.queryParameter("limit"), url.queryParameter("offset")))
        // queryParameterValues returns the repeated embed parameters in URL order, so their order
        // is checked as well.
        assertEquals(listOf("metagame", "scoreboard", "cashout_offer"), url.queryParameterValues("embed"))
        assertEquals(3, page.totalBetsCount)
        val bet = (page.bets.single() as app.bet.metagame.BetWithMetagame).bet
        assertEquals("REF1", bet.reference?.reference)
        // BigDecimal equals also compares scale, so stripTrailingZeros makes 7.5 match whatever
        // scale the JSON number was read with.
        assertEquals(BigDecimal("7.5"), (bet.cashoutOffer as betting3.BetStatus.Valid).amount.stripTrailingZeros())
    }
}
