/*
 * Turns a Mission and its TermsAndConditions into a ChallengeCreationRequest. map converts the
 * dates and reads the display's conditions. A leaderboard flag chooses which editorial texts fill
 * subtitle, footnote and note. The private helpers build the prize lists: gifts and probability
 * rules come from the first Game claimable, and ranking entries come from a leaderboard display.
 * The class keeps no state beyond the shared regex used to clean the terms text.
 */
package challenge.mission2

import challenge.ChallengeCreationRequest
import challenge.ChallengeRulesInfo
import challenge.PrizeGift
import challenge.PrizeRule
import challenge.RankRange
import challenge.RankingEntry
import com.jaldavex.core.challenge.domain.model.ChallengeReward
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import mission.DisplayType
import app.extensions.DateTimeParser
import app.extensions.orZero
import app.bet.moneytype.BetMoneyType
import terms.TermsAndConditions

class MissionMapper {
    /**
     * Replaces each "<br/>" and at most one space after it with a newline, so "a<br/> b" becomes
     * "a\nb".
     */
    private fun String.replaceBrTags(): String =
        replace(REGEX_BR_TAGS, "\n")

    /**
     * Reads only the first Game claimable. A prize becomes a gift only when both its name and its
     * description are non-null. With no Game claimable, the result is an empty list.
     */
    private fun getGamePrizes(mission: Mission) = (mission.claimables.filterIsInstance<Claimable.Game>()
        .firstOrNull()?.allPrizes)?.mapNotNull { it ->
        if (it.giftName != null && it.giftDescription != null) PrizeGift(
            name = it.giftName.orEmpty(),
            description = it.giftDescription.orEmpty(),
        ) else null
    } ?: emptyList()

    private fun getGameRewards(mission: Mission) = (mission.claimables.filterIsInstance<Claimable.Game>()
        .firstOrNull()?.allPrizes)?.mapNotNull {
        // DRADALOR and DRADALOR_SPORT both become a dradalor. Any other money type gives no reward,
        // so the prize is skipped.
        val reward = when (it.type) {
            BetMoneyType.DRADALOR, BetMoneyType.DRADALOR_SPORT -> {
                ChallengeReward.Dradalor(amount = it.amount)
            }

            BetMoneyType.LOSE -> {
                ChallengeReward.Lose
            }

            BetMoneyType.GIFT -> {
                // Only the gift name is carried over, defaulting to an empty string; the other two
                // arguments are empty strings.
                ChallengeReward.Gift(it.giftName ?: "", "", "")
            }

            else -> {
                null
            }
        }

        // A prize yields a rule only when it has a probability and its type mapped to a reward.
        // Each rule holds exactly one reward.
        if (it.probability != null && reward != null) PrizeRule(
            probability = it.probability.orZero(),
            rewardsList = listOf(reward),
        ) else null
    } ?: emptyList()

    // Only leaderboard missions carry ranking prizes; entries without a complete range are skipped.
    private fun getLeaderboardPrizes(mission: Mission): List<RankingEntry> {
        return if (mission.display?.type == DisplayType.LEADERBOARD_RANKING) {
            mission.display?.editorialConditions?.prizes?.mapNotNull {
                if (it.range?.from != null && it.range?.to != null) {
                    RankingEntry(
                        rankRange = RankRange(it.range?.from ?: 0, it.range?.to ?: 0),
                        rewardList = it.rewards.filterIsInstance<ChallengeReward>(),
                    )
                } else {
                    null
                }
            } ?: emptyList()
        } else {
            emptyList()
        }
    }

    private fun isLeaderboardMission(mission: Mission): Boolean {
        return mission.display?.type == DisplayType.LEADERBOARD_RANKING
    }

    /**
     * For a leaderboard mission, subtitle, footnote and note come from eligibleBets, access and
     * betType. Other missions use events, reward and eligibleBets. With no display, those fields
     * are null and rules is empty.
     */
    fun map(mission: Mission, tnc: TermsAndConditions): ChallengeCreationRequest {
        val startTimestamp = DateTimeParser.toTimestamp(mission.startDate)
        val endTimestamp = DateTimeParser.toTimestamp(mission.endDate)
        val isLeaderboard = isLeaderboardMission(mission)
        val editorialConditions = mission.display?.editorialConditions
        val missionConditions = mission.display?.conditions

        return ChallengeCreationRequest(
            startDate = startTimestamp,
            endDate = endTimestamp,
            rules = editorialConditions?.rules.orEmpty(),
            subtitle = when (isLeaderboard) {
                true -> editorialConditions?.eligibleBets
                else -> editorialConditions?.events
            },
            footnote = when (isLeaderboard) {
                true -> editorialConditions?.access
                else -> editorialConditions?.reward
            },
            odds = missionConditions?.minOdds,
            stake = missionConditions?.minStake,
            maxParticipants = missionConditions?.minSelectionsCount,
            note = when (isLeaderboard) {
                true -> editorialConditions?.betType
                else -> editorialConditions?.eligibleBets
            },
            gifts = getGamePrizes(mission),
            probabilities = getGameRewards(mission),
            ranking = getLeaderboardPrizes(mission),
            extra = ChallengeRulesInfo(
                title = tnc.title,
                descriptions = tnc.rules.map { it.replaceBrTags() },
            ),
            url = tnc.url,
        )
    }

    private companion object {
        /**
         * Matches the literal "<br/>" followed by an optional single space.
         */
        private val REGEX_BR_TAGS = Regex("<br/> ?")
    }
}
