/*
 * Builds the leaderboard screen's view model on real repository, mapper and use-case classes. HTTP
 * is answered by an OkHttp interceptor, and storage-facing interfaces are replaced by proxies from
 * edge. The interceptor records each path. It returns the ranking fixture for paths ending in
 * /rankings and the details fixture for every other path. The assertions read currentState right
 * after construction, so they hold only if the details and the first ranking page are loaded
 * during that construction. The recorded path order shows the details request comes before the
 * rankings one.
 */
package com.jaldavex.feature.leaderboard

import androidx.lifecycle.SavedStateHandle
import analytics7.AnalyticsDispatcher
import app.challenge.amount.CurrencyAmountFormatter
import app.challenge.rewards.RewardListMapper
import app.format.Clock
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.NumberFormatter
import app.information.SaveInformationUseCase
import app.leaderboard.analytics.LeaderboardRankingAnalytics
import app.leaderboard.rank.LastKnownRankRepository
import app.locale.LocaleProvider
import app.mapping.ChallengeRewardMapper
import app.provider3.LeaderboardRankMapper
import challenge.json.rewardTypeFactory
import challenge.state.AttemptTracker
import challenge.state.ChallengeCountReader
import challenge.state.ChallengeDetailsSaver
import challenge.state.ChallengeReader
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.feature.leaderboard.ui.LeaderboardViewModel
import com.jaldavex.feature.leaderboard.ui.LeaderboardViewStateMapper
import com.jaldavex.feature.leaderboard.ui.RankColor
import com.jaldavex.user.SessionManager
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import json.JsonMapper
import kotlinx.coroutines.Dispatchers
import leaderboard.TimerState
import leaderboard2.LeaderboardRankType
import leaderboard2.PositionViewState
import leaderboard2.RankStatus
import leaderboard3.LeaderboardClient
import leaderboard4.LeaderboardDetailsMapper
import leaderboard4.RankingMapper
import leaderboard5.LeaderboardRepositoryImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

/** Opening a leaderboard loads its details and first ranking page into the screen's state. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardRankingTest {

    /**
     * The details card's ranking holds only the player's own row: rank 7, with is_current_user
     * set. Its end_date is the value later expected in the header's timer.
     */
    private val details = """{"identifier":"lb1","status":"STARTED","start_date":0,"end_date":4102444800000,
        "display":{"images_v2":{"banner":"https://img.test/b.png"},"card":{"title":"Touch the stars","total_players":1234,
        "ranking":[{"pseudo":"me","first_name":"Me","rank":7,"score":0,"is_current_user":true,"remaining_ranks":3}]},
        "editorial_conditions":{},"conditions":{}}}"""
    /**
     * Three rows. Bob has no first_name, which exercises the fallback to the pseudo. next_page 1
     * becomes nextPageNumber 1 with hasNextPage true.
     */
    private val ranking = """{"rankings":[
        {"pseudo":"ann","first_name":"Ann","rank":1,"score":900,"is_current_user":false,"prize_items":[]},
        {"pseudo":"bob","rank":2,"score":700,"is_current_user":false},
        {"pseudo":"me","first_name":"Me","rank":7,"score":0,"is_current_user":true,"remaining_ranks":3}],
        "next_page":1}"""

    /**
     * Returns a dynamic proxy implementing T. A method returning Single or Maybe gets its last
     * argument back, and one returning Completable completes. Any other method gets null. Writes
     * therefore succeed and keep nothing. A Single or Maybe method must take at least one
     * argument, or args!! throws.
     */
    private inline fun <reified T> edge(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
        when (method.returnType) {
            Single::class.java -> Single.just(args!!.last())
            Maybe::class.java -> Maybe.just(args!!.last())
            Completable::class.java -> Completable.complete()
            else -> null
        }
    } as T

    @Test
    fun openingALeaderboardShowsItsHeaderAndTheRankingWithThePlayersOwnRow() {
        val paths = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val path = chain.request().url.encodedPath
            paths += path
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body((if (path.endsWith("/rankings")) ranking else details).toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // RxJava2CallAdapterFactory lets LeaderboardClient's calls return Rx types.
        // rewardTypeFactory is added to the Moshi that parses the responses.
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(rewardTypeFactory).build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // One reward mapper is shared by the details mapper and both RankingMapper instances.
        val rewards = ChallengeRewardMapper()
        val repository = LeaderboardRepositoryImpl(
            LeaderboardClient(retrofit),
            LeaderboardDetailsMapper(rewards, RankingMapper(rewards)),
            RankingMapper(rewards),
            LastKnownRankRepository(edge<DataStoreSession>(), JsonMapper(Moshi.Builder().build()), LeaderboardRankMapper()),
        )
        val app = RuntimeEnvironment.getApplication()
        val locale = LocaleProvider(app)
        val viewModel = LeaderboardViewModel(
            app,
            SavedStateHandle(LeaderboardViewModel.createArguments("lb1")),
            ChallengeReader(repository),
            ChallengeCountReader(repository),
            AttemptTracker(repository, Clock()),
            LeaderboardViewStateMapper(NumberFormatter(), RewardListMapper(CurrencyAmountFormatter(CurrencyFormatter(CurrencyManager(locale), locale)))),
            SessionManager(ClearAuthenticationUseCase(edge()), Dispatchers.Unconfined),
            LeaderboardRankingAnalytics(AnalyticsDispatcher(emptySet())),
            ChallengeDetailsSaver(edge(), SaveInformationUseCase(edge())),
        )

        val state = viewModel.currentState
        // Exactly one call each, details first, then the first rankings page.
        assertEquals(listOf("/v1/me/leaderboards/lb1", "/v2/me/leaderboards/lb1/rankings"), paths)
        assertEquals(false, state.isLoadingVisible)
        assertEquals("Touch the stars", state.headerViewState.title)
        assertEquals("https://img.test/b.png", state.headerViewState.headerBackground)
        // The timer is in progress and carries the details' end_date.
        assertEquals(TimerState.InProgress(4102444800000), state.headerViewState.timer)
        assertTrue(state.headerViewState.isPlayerCountVisible)
        // The first rank gets the gold cup, the second the silver one; names fall back to the pseudo.
        assertEquals(listOf("Ann", "bob", "Me"), state.ranking.map { it.playerName })
        assertEquals(RankColor.GOLD, (state.ranking[0].positionViewState as PositionViewState.Cup).cupResId)
        assertEquals(RankColor.SILVER, (state.ranking[1].positionViewState as PositionViewState.Cup).cupResId)
        // The player's own rank (from the details card) is highlighted, found at index 2 of the page.
        assertEquals(2, state.currentPlayerIndex)
        // The player's own row uses the ALT rank type.
        assertEquals(LeaderboardRankType.ALT, state.currentPlayerRanking.specs.type)
        // Rank 7 is shown as a label with its number, not as a cup.
        assertEquals("7", (state.currentPlayerRanking.positionViewState as PositionViewState.Label).text)
        assertTrue(state.currentPlayerRanking.informationViewState is RankStatus.InformationState)
        assertTrue(state.isCurrentPlayerRankingEnabled)
        // Both values come from the ranking fixture's next_page.
        assertEquals(1, state.nextPageNumber)
        assertTrue(state.hasNextPage)
    }
}
