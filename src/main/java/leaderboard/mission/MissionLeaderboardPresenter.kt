/*
 * Turns the current user's leaderboard entry for a mission into a view state for the mission list
 * card, made of a position badge, first name, points label, and either a rank text or a reward
 * list. createMissionState drives the work and calls buildRankState, which reads and then
 * overwrites the cached last-known position for that mission. Every call therefore has a side
 * effect, and whether the up or down arrows show depends on the timing and outcome of earlier
 * calls.
 */
package leaderboard.mission

import app.format.Clock
import com.jaldavex.core.challenge.domain.model.ChallengeReward
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.leaderboard.LeaderboardRanking
import com.jaldavex.feature.leaderboard.ui.RankColor
import com.jaldavex.mission.manager.MissionLeaderboardCache
import com.jaldavex.user.SessionManager
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.platform.ResourceProvider
import app.mission.ClaimLabel
import app.mission.MissionStrings
import app.challenge.rewards.RewardListMapper
import missions.MissionListPositionContentState
import card.state.LeaderboardLastKnownPosition
import card.state.MissionListPositionViewState
import card.state.MissionListRankingLabeledViewState
import card.state.MissionListRankingRewardedViewState
import card.state.MissionListRankingViewState

class MissionLeaderboardPresenter(
    private val lastKnownPositionManager: MissionLeaderboardCache,
    private val userManager: SessionManager,
    private val resourceProvider: ResourceProvider,
    private val nowProvider: Clock,
    private val rewardsConverter: RewardListMapper,
) {

    /**
     * Fallback used when no entry is flagged as the user's. Its strings are resolved once at
     * construction, which works because resourceProvider is a constructor property set before this
     * initializer runs.
     */
    private val defaultState = MissionListRankingLabeledViewState(
        position = MissionListPositionViewState(rank = MissionListPositionContentState.Rank("-")),
        points = formatCountLabel(0),
        label = formatRankText(0, 0),
    )

    fun createMissionState(mission: Mission): MissionListRankingViewState {
        // Only the first entry with isMe set is used. A null display, card or rankings list yields
        // null and the default state.
        val ranking = mission.display?.card?.leaderboardRankings?.firstOrNull { it.isMe }
        return if (ranking != null) {
            // A null rank becomes Int.MAX_VALUE and a null score becomes 0, both of which
            // buildRankState treats as not placed, so it shows '-' and no arrows.
            val actualRank = ranking.rank ?: Int.MAX_VALUE
            val actualScore = ranking.score ?: 0
            val rank = buildRankState(
                mission = mission,
                rank = actualRank,
                score = actualScore,
            )
            val userName = getUserName()
            val dradalorAmountFormatted = formatCountLabel(actualScore)
            // An empty rewards list also takes this branch, because all returns true on an empty
            // collection, so those users get the rank text instead of rewards.
            if (ranking.hasOnlyZeroFreebets()) {
                MissionListRankingLabeledViewState(
                    position = rank,
                    name = userName,
                    points = dradalorAmountFormatted,
                    label = formatRankText(actualScore, ranking.remainingRanks),
                )
            } else {
                MissionListRankingRewardedViewState(
                    position = rank,
                    name = userName,
                    points = dradalorAmountFormatted,
                    rewards = rewardsConverter.mapRewards(ranking.rewards),
                )
            }
        } else {
            defaultState.copy(name = getUserName())
        }
    }

    private fun formatCountLabel(count: Int): String {
        return "$count ${resourceProvider.getString(MissionStrings.scoreUnit)}"
    }

    /**
     * Score 0 gives the no-score text. Otherwise remainingRanks is both the plural quantity and
     * the format argument, so 3 picks the plural form filled with 3.
     */
    private fun formatRankText(score: Int, remainingRanks: Int): String {
        return if (score == 0) {
            resourceProvider.getString(MissionStrings.noScore)
        } else {
            resourceProvider.getFormattedQuantityString(
                ClaimLabel.remainingRanks,
                remainingRanks,
                remainingRanks,
            )
        }
    }

    private fun buildRankState(
        mission: Mission,
        rank: Int,
        score: Int,
    ): MissionListPositionViewState {
        // Needs both a real rank and a nonzero score, so a ranked user with 0 points is shown as
        // '-'.
        val isPlaced = rank != Int.MAX_VALUE && score != 0
        val rankViewState: MissionListPositionContentState = if (isPlaced) {
            when (rank) {
                1 -> MissionListPositionContentState.Animation(RankColor.GOLD)
                2 -> MissionListPositionContentState.Animation(RankColor.SILVER)
                3 -> MissionListPositionContentState.Animation(RankColor.BRONZE)
                else -> MissionListPositionContentState.Rank(rank.toString())
            }
        } else {
            MissionListPositionContentState.Rank("-")
        }
        val lastKnownPosition = lastKnownPositionManager.getPosition(mission.identifier)
        val now = nowProvider.now().time
        // Stored arrows are reused while the saved position is unchanged and not expired
        val isUpArrowVisible = if (isPlaced) {
            // Arrows are recomputed when the cache entry has expired or the rank changed. For
            // example, saved 7 and now 4 gives up true and down false, while saved 4 and now 7
            // gives the reverse.
            if (lastKnownPosition.isExpired(now) || lastKnownPosition.position != rank) {
                val lastPosition = lastKnownPosition.position
                rank in 1..<lastPosition
            } else {
                lastKnownPosition.isUpArrowVisible
            }
        } else {
            false
        }
        val isDownArrowVisible = if (isPlaced) {
            if (lastKnownPosition.isExpired(now) || lastKnownPosition.position != rank) {
                rank > lastKnownPosition.position
            } else {
                lastKnownPosition.isDownArrowVisible
            }
        } else {
            false
        }
        // Example: now = 600000 ms gives 720000 ms.
        val expiredTime = now.milliseconds + 2L.toDuration(DurationUnit.MINUTES)
        // This is saved on every call, even when not placed. A later call within two minutes at
        // the same rank repeats these arrows instead of comparing again.
        lastKnownPositionManager.savePosition(
            missionId = mission.identifier,
            position = rank,
            isUpArrowVisible = isUpArrowVisible,
            isDownArrowVisible = isDownArrowVisible,
            expiredTime = expiredTime.toLong(DurationUnit.MILLISECONDS),
        )
        return MissionListPositionViewState(
            isUpArrowVisible = isUpArrowVisible,
            rank = rankViewState,
            isDownArrowVisible = isDownArrowVisible,
        )
    }

    private fun getUserName(): String {
        // Returns an empty string when there is no authenticated session or user.
        return userManager.getAuthenticatedSession()?.user?.firstName ?: ""
    }

    private fun LeaderboardRanking.hasOnlyZeroFreebets(): Boolean {
        // True only if each reward is a Dradalor with an amount of exactly 0.0, so any other
        // reward type makes it false.
        return rewards.all { it is ChallengeReward.Dradalor && it.amount == 0.0 }
    }

    private companion object

    /**
     * An entry with no expiry time counts as expired, which forces the arrows to be recomputed. A
     * time equal to now is not yet expired.
     */
    private fun LeaderboardLastKnownPosition.isExpired(now: Long) = expiredTime?.let { now > it } ?: true
}
