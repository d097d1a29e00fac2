/*
 * Checks the share-bets round trip over a real Retrofit stack with no network. An OkHttp
 * interceptor records each request and answers every call with one fixed JSON body.
 * repository(answer) builds that stack and the mapper chain over it. Each test builds a use case
 * on top, runs it synchronously with blockingGet, and then checks both the returned value and the
 * single recorded request line.
 */
package com.jaldavex.feature.brisavan

import app.brisavan.mapping.BrisaVanMapper
import app.brisavan.mapping.JalvedorMapper
import app.brisavan.mapping.SelectionListMapper
import app.brisavan.mapping.SelectionStatusMapper
import app.brisavan.mapping.SharedBetEventMapper
import app.brisavan.repository.BrisaVanRepository
import betting4.Event
import betting4.Selection
import betting4.SelectionStatus
import betting4.ofDouble
import com.jaldavex.feature.brisavan.domain.usecase.BrisaVanUseCaseFactory
import com.jaldavex.feature.brisavan.domain.usecase.FetchShareTokenUseCaseFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import sports.Sport
import java.util.Date

/** Share bets as a link (POST v3/bets/share gives a token) and open a shared slip from it. */
class ShareBetsTest {

    /**
     * Each entry reads "METHOD path?query body" as the interceptor writes it. JUnit 4 creates a
     * new instance for every test method, so each test sees only its own requests.
     */
    private val requests = mutableListOf<String>()

    private fun repository(answer: String): BrisaVanRepository {
        val server = Interceptor { chain ->
            val request = chain.request()
            // The request body is copied into an okio Buffer and read as UTF-8. A GET has no body,
            // so it becomes "", which is why the expected GET line ends in a space.
            val body = request.body?.let { Buffer().also(it::writeTo).readUtf8() }.orEmpty()
            // The "?" is written even when there is no query, so the POST is recorded as
            // "/v3/bets/share? {...}".
            requests += "${request.method} ${request.url.encodedPath}?${request.url.query.orEmpty()} $body"
            // chain.proceed is never called, so nothing leaves the process. Every path and method
            // gets the same 200 answer.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }
        // The RFC 3339 date adapter lets Moshi read the match_date_utc string in the shared-slip
        // answer into a Date.
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
        // The base URL host is never contacted because the interceptor answers first. The RxJava2
        // call adapter is needed because the use cases return a Single that the tests block on.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://share.test/")
            .client(OkHttpClient.Builder().addInterceptor(server).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // The same event mapper is given to both the selection list mapper and JalvedorMapper.
        val events = SharedBetEventMapper()
        // This one selections instance is shared by BrisaVanMapper, JalvedorMapper and the
        // repository itself.
        val selections = SelectionListMapper(events, SelectionStatusMapper())
        // The fully qualified brisavan.BrisaVanRepository is a different type from the imported
        // app.brisavan one; it is the part that takes the Retrofit instance.
        return BrisaVanRepository(
            brisavan.BrisaVanRepository(retrofit),
            BrisaVanMapper(selections, JalvedorMapper(events, selections)),
            selections,
        )
    }

    @Test
    fun sharedSelectionsComeBackAsAToken() {
        // Only id "11", event id "5" and market "m1" show up in the request body checked below.
        // Odds, name, sport and competition are not sent.
        val selection = Selection(
            id = "11",
            odds = 2.5.ofDouble(),
            event = Event(id = "5", isLive = false, sport = Sport.FOOTBALL, competitionId = 3),
            selectionName = "Lyon",
            marketId = "m1",
        )

        // The answer {"token":"abc"} comes back from the use case as the bare string "abc".
        val token = BrisaVanUseCaseFactory.createUseCase(repository("""{"token":"abc"}"""))
            .shareSelections(listOf(selection))
            .blockingGet()

        assertEquals("abc", token)
        // A list of exactly one entry also proves that sharing makes a single call.
        assertEquals(
            listOf("""POST /v3/bets/share? {"selection_identifiers":[{"selection_id":"11","match_id":"5","market_id":"m1"}]}"""),
            requests,
        )
    }

    @Test
    fun aTokenOpensTheSharedSlip() {
        // match_id and selection_id are JSON numbers here, yet the assertions below expect the
        // strings "5" and "11" after mapping.
        val sharedBets = """[{"sport_id":"1","sport_code":"FOOT","competition_id":3,"competition_name":"L1",
            "match_name":"Lyon - Nice","match_id":5,"match_date_utc":"2026-12-15T20:00:00Z","is_live":false,
            "contestants":[],"is_virtual":false,"selections":[{"selection_id":11,"selection_name":"Lyon",
            "market_name":"Winner","odds":2.5,"status":1,"keys":[],"is_outright":false,"is_eligible_boost":true,
            "is_available_bet_builder":false,"is_single_only":false,"market_id":"m1"}]}]"""

        // The token travels as a query parameter. The cast throws and fails the test if the use
        // case yields anything other than a betting4.Bet.
        val bet = FetchShareTokenUseCaseFactory.createUseCase(repository(sharedBets)).execute("abc").blockingGet() as betting4.Bet

        // single() also fails the test if more than one request was made.
        assertEquals("GET /v3/bets/share?token=abc ", requests.single())
        val shared = bet.selections.single()
        assertEquals("11", shared.id)
        assertEquals("5", shared.event.id)
        // The JSON "status":1 comes out of SelectionStatusMapper as VALID.
        assertEquals(SelectionStatus.VALID, shared.status)
        // No combination bets are built from a slip with a single selection.
        assertTrue(bet.myCombis.isEmpty())
    }
}
