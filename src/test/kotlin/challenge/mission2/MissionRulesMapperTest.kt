/*
 * Tests MissionMapper.map, which turns a Mission and TermsAndConditions into the request the rules
 * sheet shows. One set of editorial conditions is reused and only the display type changes. The
 * assertions therefore show which field each type puts in subtitle, footnote and note, and when
 * prizes become ranking entries.
 */
package challenge.mission2

import app.challenges.ChallengeStatus
import challenge.RankRange
import challenge.RankingEntry
import com.jaldavex.core.challenge.domain.model.ChallengeReward
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.MissionDisplay
import com.jaldavex.core.challenge.domain.model.MissionEditorialConditions
import com.jaldavex.core.challenge.domain.model.MissionPrize
import com.jaldavex.core.challenge.domain.model.MissionPrizeRange
import mission.DisplayType
import org.junit.Assert.assertEquals
import org.junit.Test
import terms.TermsAndConditions

/** The rules sheet that a mission card or banner opens (challenge.ChallengeCreationRequest). */
class MissionRulesMapperTest {

    /**
     * Each text holds its own field's name, so an assertion shows which field landed where. The
     * second prize's range has no upper bound.
     */
    private val conditions = MissionEditorialConditions(
        events = "events",
        eligibleBets = "eligible bets",
        access = "access",
        order = null,
        reward = "reward",
        rules = listOf("rule"),
        prizes = listOf(
            MissionPrize("1st", MissionPrizeRange(1, 1), null, listOf(ChallengeReward.Dradalor(10.0))),
            MissionPrize("open", MissionPrizeRange(2, null), null, listOf(ChallengeReward.Dradalor(1.0))),
        ),
        betType = "bet type",
    )

    /**
     * Only the display type varies; identifiers, status and times stay fixed.
     */
    private fun mission(type: DisplayType) = Mission(
        identifier = "m1",
        concreteMissionIdentifier = "concrete",
        status = ChallengeStatus.STARTED,
        claimables = emptyList(),
        startDate = 1_000L,
        optinType = null,
        endDate = 2_000L,
        startLocalTimestamp = 1_000L,
        endLocalTimestamp = 2_000L,
        display = MissionDisplay.DefaultDisplay(type, null, null, null, conditions, null, null, null),
        children = null,
        universe = null,
    )

    /**
     * The first description holds <br/> followed by a space.
     */
    private val tnc = TermsAndConditions("Rules", "https://rules", "OK", listOf("first<br/> line", "second"))

    @Test
    fun aRegularMissionShowsItsEventsRewardAndTerms() {
        val request = MissionMapper().map(mission(DisplayType.REGULAR), tnc)

        assertEquals(listOf("rule"), request.rules)
        assertEquals("events", request.subtitle)
        assertEquals("reward", request.footnote)
        assertEquals("eligible bets", request.note)
        // A regular mission gets no ranking even though its conditions hold prizes.
        assertEquals(emptyList<RankingEntry>(), request.ranking)
        // "first<br/> line" gives "first\nline": the tag and the space after it become one
        // newline.
        assertEquals(listOf("first\nline", "second"), request.extra.descriptions)
        assertEquals("https://rules", request.url)
    }

    @Test
    fun aLeaderboardShowsItsBetsAccessAndCompleteRankRanges() {
        val request = MissionMapper().map(mission(DisplayType.LEADERBOARD_RANKING), tnc)

        assertEquals("eligible bets", request.subtitle)
        assertEquals("access", request.footnote)
        assertEquals("bet type", request.note)
        // Only the 1 to 1 prize becomes an entry; the range with no upper bound is left out.
        assertEquals(listOf(RankingEntry(RankRange(1, 1), listOf(ChallengeReward.Dradalor(10.0)))), request.ranking)
    }
}
