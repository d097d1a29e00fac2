/*
 * Builds a TopPlayerViewStateConverter from real scoreboard, timer and odds converters under
 * Robolectric. It turns two top players into cards, passing each player's list position as the
 * index, and checks that neither card is suspended. The two players differ only in their
 * id-derived fields and share status 0, so the index is the only other input that changes between
 * the cards.
 */
package com.jaldavex.feature.topplayers

import app.format.DateFormatter
import app.markets.trends.OddsTypeConverter
import app.markets.trends.OddsViewStateConverter
import app.platform.ResourceProvider
import app.scoreboard.Scoreboard
import app.topplayer.TopPlayer
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scoreboard.viewstate.ContestantResultResolver
import scoreboard.viewstate.ContestantScoreConverter
import scoreboard.viewstate.ContestantViewStateConverter
import scoreboard.viewstate.LogoViewStateConverter
import scoreboard.viewstate.MatchTimeViewStateConverter
import scoreboard.viewstate.PeriodNameConverter
import scoreboard.viewstate.RelativeDateFormatter
import scoreboard.viewstate.ScoreListConverter
import scoreboard.viewstate.ScoreboardViewStateConverter
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter
import scoreboard.viewstate.WinnerResolver

@RunWith(RobolectricTestRunner::class)
class TopPlayerViewStateConverterTest {

    /**
     * Every field except selectionId, selectionName and the two player names is fixed. So
     * player(1) and player(2) carry the same status 0, odds 2.5 and isLive false.
     */
    private fun player(id: Long) = TopPlayer(
        sportId = "FOOT", competitionId = 1, eventId = 10, selectionId = id, selectionName = "P$id", marketId = 5,
        marketName = "Scorer", matchName = "A - B", scoreboard = Scoreboard(), odds = 2.5, status = 0, keys = emptyList(),
        isLive = false, isPelladexAvailable = false, playerFirstname = "F$id", playerLastname = "L$id",
        backgroundUrl = "", jerseyUrl = "", overlayUrl = "",
    )

    @Test
    fun noCardIsSuspendedByItsRankAlone() {
        val context = RuntimeEnvironment.getApplication()
        val logos = LogoViewStateConverter()
        // The single logos converter goes both to ContestantViewStateConverter and to the mapper.
        // The ResourceProvider is a proxy whose every call throws, so the test fails if building a
        // card reads a resource through the timer converter.
        val converter = TopPlayerViewStateConverter(
            ScoreboardViewStateMapper(
                ContestantViewStateConverter(logos, WinnerResolver()),
                MatchTimeViewStateConverter(context, DateFormatter(), RelativeDateFormatter(context, DateFormatter())),
                ScoreboardViewStateConverter(ContestantScoreConverter(), ScoreListConverter(), ContestantResultResolver()),
                logos,
            ) { true },
            TimerViewStateConverter(
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResourceProvider::class.java)) { _, _, _ -> error("unused") } as ResourceProvider,
                PeriodNameConverter(),
            ),
            OddsViewStateConverter(OddsTypeConverter()),
        )

        // mapIndexed passes index 0 with the first player and 1 with the second, and null as the
        // second argument in both calls.
        val cards = listOf(player(1), player(2)).mapIndexed { index, p -> converter.toViewState(p, null, index) }

        assertEquals(listOf(false, false), cards.map { it.isSuspended })
    }
}
