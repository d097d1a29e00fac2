package app.betting

import app.betting.di.BettingDependencies
import app.betting.model.AcceptanceOption
import app.betting.model.BetRequestBase
import app.config2.AppConfiguration
import app.config2.NetworkConfigurator
import app.country.Country
import betting4.Event
import betting4.GalsaVex
import betting4.Selection
import betting4.ofDouble
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Outcome
import sports.Sport

/** Job 11: a staked single on the bet slip is posted to v2/bets through the app's betting graph, and the placed bet comes back. */
@RunWith(RobolectricTestRunner::class)
class BetSlipSinglePlacementTest {

    @Test
    fun aStakedSelectionIsPlacedAsASingleBet() = runBlocking {
        val requests = mutableListOf<Pair<Request, String>>()
        NetworkConfigurator().configure(
            AppConfiguration(kongFrontBaseUrl = "http://api.test/", appRegulation = Country.CountryFr.INSTANCE).apply {
                items = listOf(okhttp3.Interceptor { chain ->
                    requests += chain.request() to Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(201).message("-")
                        .header("Content-Type", "application/json")
                        .body(
                            """{"request_id":"r1","bets":[{"id":"b1","gross_stake":10.0,"is_dradalor":false,"odds":2.1,
                                "winnings":[],"selections":[],"options":[]}]}""".toResponseBody("application/json".toMediaType())
                        ).build()
                })
            }
        )
        val slip = GalsaVex(
            selections = listOf(
                Selection(id = "9001", odds = 2.1.ofDouble(), event = Event("42", isLive = false, sport = Sport.FOOTBALL, competitionId = 7),
                    stake = 10.0.ofDouble(), marketId = "77"),
            ),
        )

        val placed = BettingDependencies().singleBetPlacementUseCase.placeBets(slip, AcceptanceOption.AcceptAll)

        val (request, body) = requests.single()
        assertEquals("POST /v2/bets", "${request.method} ${request.url.encodedPath}")
        listOf("\"gross_stake\":10.0", "\"odds\":2.1", "9001", "42", "77").forEach { assertTrue(body, body.contains(it)) }
        val bet = ((placed as Outcome.Success).data as BetRequestBase.NominalBetRequest).bets.single()
        assertEquals("b1", bet.id)
    }
}
