/*
 * Feeds a fake gRPC channel two scripted replies for the GetScoreboards method: one scoreboard for
 * match 42, then an empty payload. The remote source gets a language store set to "fr", and the
 * channel records each request it receives. The repository's flow is collected to completion, then
 * the test checks the single request's match ids and language, and that both replies produce an
 * emission listing match 42, so the empty reply keeps the last scoreboards instead of clearing
 * them.
 */
package com.jaldavex.core.scoreboard

import app.format.DateFormatter
import app.locale.LanguageCodeStore
import app.match.dto.MatchMapper
import app.scoreboard.LiveData
import com.jaldavex.core.scoreboard.data.api.ScoreboardGrpcClient
import com.jaldavex.core.scoreboard.data.repository.ScoreboardRepository
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.GetScoreboardsCoroutineStub
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.ScoreboardServiceMethods
import com.jaldavex.offering.access.api.SportInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import com.jaldavex.core.scoreboard.data.api.ScoreboardRepository as ScoreboardRemoteDataSource

/** The live scoreboards of the bets' matches (my bets, EvreTix) streamed from the offering's ScoreboardService. */
class ScoreboardRepositoryTest {

    @Test
    fun theMatchesAreAskedInTheUsersLanguageAndAnEmptyUpdateKeepsTheLastScoreboards() = runBlocking {
        // Field 1 of Scoreboard has the wire form of one PayloadMessage entry.
        val update = NotificationProto.Scoreboard.newBuilder()
            .apply { scoreboardBuilder.setMatchId(42).setSportCode("FOOT") }
            .build()
        // The replies come back in this order; toList() returns only because the stream ends after
        // the second.
        val channel = FakeOfferingChannel(
            ScoreboardServiceMethods.getScoreboardsMethod().fullMethodName,
            listOf(update, SportInjector.PayloadMessage.getDefaultInstance()),
        )
        val repository = ScoreboardRepository(
            ScoreboardRemoteDataSource(
                ScoreboardGrpcClient(Dispatchers.Unconfined, GetScoreboardsCoroutineStub(channel)),
                LanguageCodeStore("fr"),
            ),
            MatchMapper(DateFormatter()),
        )

        // The id is passed as the string "42" and must reach the request as the number 42L.
        val emissions = repository.observeScoreboard(listOf("42")).toList()

        val request = channel.requests.single() as SportInjector.MatchIdsMessage
        assertEquals(listOf(42L), request.matchIdsList)
        assertEquals("fr", request.language)
        // Two replies give two emissions, so the empty reply still produces a list.
        assertEquals(2, emissions.size)
        emissions.forEach { scoreboards ->
            assertEquals(listOf(42L), scoreboards.map { (it as LiveData.Available).liveId })
        }
    }
}
