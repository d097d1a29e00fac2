/*
 * Turns domain leaderboard data into view states for the header and the ranking rows.
 * toHeaderViewState uses mapStatus for the timer and mapPosition for the player count text.
 * toRankingList and toRankingItems both rely on toRankingItem for per-row work. Positions and
 * scores are formatted by the injected NumberFormatter, large player counts by a default-locale
 * NumberFormat, and rewards by RewardListMapper.
 */
package com.jaldavex.feature.leaderboard.ui

import app.format.NumberFormatter
import leaderboard.LeaderboardHeaderViewState
import leaderboard.TimerState
import app.leaderboard.LeaderboardDetails
import app.leaderboard.LeaderboardRank
import app.leaderboard.LeaderboardDetailsStatus
import app.leaderboard.CooldownState
import leaderboard2.LeaderboardRankSpecs
import leaderboard2.LeaderboardRankViewState
import leaderboard2.PositionViewState
import leaderboard2.RankStatus
import leaderboard2.LeaderboardRankType
import rankinglist.LeaderboardRankingList
import rankinglist.LeaderboardRankingListItem
import app.challenge.rewards.RewardListMapper
import betting2.TextResource
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

class LeaderboardViewStateMapper(
    private val numberFormatter: NumberFormatter,
    private val rewardsConverter: RewardListMapper,
) {

    /**
     * The when is exhaustive over LeaderboardDetailsStatus, so adding a new state stops this from
     * compiling until the new state is mapped here.
     */
    private fun mapStatus(domain: LeaderboardDetails): TimerState =
        when (domain.status) {
            // Only the STARTED state passes the end time on; the other two states carry no time.
            LeaderboardDetailsStatus.STARTED -> TimerState.InProgress(domain.endDateInMilliseconds)
            LeaderboardDetailsStatus.EXPIRED -> TimerState.Expired
            LeaderboardDetailsStatus.FINISHED -> TimerState.Finished
        }

    /**
     * Formats a player count. Below a thousand the value is shown as is, larger values are
     * expressed in thousands or millions, truncated to one decimal.
     * Example:
     * 10 -> 10
     */
    private fun mapPosition(position: Int): TextResource {
        return when {
            // Any value under 1000, including zero and negatives, is passed as a raw Int argument
            // rather than a formatted string.
            position < THOUSAND -> TextResource.SingularText(LeaderboardResources.playerCount, listOf(position))
            // Dividing by 100 keeps one extra digit for formatScore. For example, 1500 becomes 15
            // and then 1.5, while 1999 gives 1.9 because toInt truncates.
            position < MILLON -> TextResource.SingularText(LeaderboardResources.playerCountThousands, listOf(position.formatScore(100f)))
            else -> TextResource.SingularText(LeaderboardResources.playerCountMillions, listOf(position.formatScore(100000f)))
        }
    }

    /**
     * Divides, truncates to an integer, then divides by 10, so at most one decimal survives. For
     * example, 2500000 divided by 100000f gives 25, then 2.5.
     */
    private fun Int.formatScore(divideBy: Float): String {
        val position = (this / divideBy).toInt() / 10f

        // Whole results show no decimal, so 2000 players format as "2" rather than "2.0".
        val minFractionDigit = when (abs(position.toInt() - position) < 0.1f) {
            true -> 0
            false -> 1
        }

        return with(NumberFormat.getNumberInstance(Locale.getDefault())) {
            minimumFractionDigits = minFractionDigit
            maximumFractionDigits = 1
            roundingMode = RoundingMode.HALF_DOWN
            format(position)
        }
    }

    /**
     * Loading is always false here, and the help button shows only while the leaderboard is
     * STARTED. The player count shows only when STARTED or FINISHED with a count above zero. A
     * null count becomes 0, so its text is still built but hidden.
     */
    fun toHeaderViewState(domain: LeaderboardDetails): LeaderboardHeaderViewState {
        val isStarted = domain.status == LeaderboardDetailsStatus.STARTED
        val isFinished = domain.status == LeaderboardDetailsStatus.FINISHED

        return LeaderboardHeaderViewState(
            identifier = domain.identifier,
            headerBackground = domain.headerImageUrl,
            isLoadingVisible = false,
            timer = mapStatus(domain),
            isPlayerCountVisible = (isStarted || isFinished) && (domain.playerCount ?: 0) > 0,
            playerCount = mapPosition(domain.playerCount ?: 0),
            isHelpButtonVisible = isStarted,
            title = domain.title,
        )
    }

    /**
     * A divider goes before every row except the first row, the current player's row and the row
     * right after it. For example, with the current player at index 2, rows 1 and 4 get dividers,
     * but rows 0, 2 and 3 do not.
     */
    fun toRankingList(domain: LeaderboardDetails, playerPosition: CooldownState): LeaderboardRankingList {
        return LeaderboardRankingList(
            items = domain.ranking
                .mapIndexed { index: Int, leaderBoardRanking: LeaderboardRank ->
                    LeaderboardRankingListItem(
                        viewState = toRankingItem(leaderBoardRanking, playerPosition),
                        isDivider = index > 0 && !leaderBoardRanking.isCurrentPlayer && domain.ranking.getOrNull(index - 1)?.isCurrentPlayer != true
                    )
                }
        )
    }

    fun toRankingItem(domain: LeaderboardRank, playerPosition: CooldownState): LeaderboardRankViewState {
        // Both values are formatted once and reused: the position as the row identifier and label
        // text, the score as both plural format arguments.
        val formattedPosition = numberFormatter.formatLong(domain.position)
        val formattedStake = numberFormatter.formatLong(domain.score)
        // The rank arrows come from playerPosition only for the current player. Every other row
        // shows none.
        val isBold = if (domain.isCurrentPlayer) playerPosition.isUpArrowVisible else false
        val isItalic = if (domain.isCurrentPlayer) playerPosition.isDownArrowVisible else false

        return LeaderboardRankViewState(
            identifier = formattedPosition,
            specs = if (domain.isCurrentPlayer) {
                // Only the current player's row uses the ALT rank type.
                LeaderboardRankSpecs(LeaderboardRankType.ALT)
            } else {
                LeaderboardRankSpecs(LeaderboardRankType.DEFAULT)
            },
            positionViewState = when (domain.position) {
                // Position 0 is shown as "-" and never has arrows, even for the current player.
                0L -> PositionViewState.Label(isUpArrowVisible = false, isDownArrowVisible = false, text = "-")
                // Positions 1 to 3 show gold, silver and bronze cups; anything above 3 shows the
                // formatted position as text.
                1L -> PositionViewState.Cup(isUpArrowVisible = isBold, isDownArrowVisible = isItalic, cupResId = RankColor.GOLD)
                2L -> PositionViewState.Cup(isBold, isItalic, cupResId = RankColor.SILVER)
                3L -> PositionViewState.Cup(isBold, isItalic, cupResId = RankColor.BRONZE)
                else -> PositionViewState.Label(isUpArrowVisible = isBold, isDownArrowVisible = isItalic, text = formattedPosition)
            },
            playerName = domain.playerName,
            points = TextResource.PluralText(
                LeaderboardPlurals.points,
                domain.score.toInt(),
                listOf(formattedStake, formattedStake),
            ),
            informationViewState = when {
                // The branches are checked in order and the first match wins, so rewards take
                // priority even for the current player. For example, a current player with no
                // rewards, 0 points and 5 remaining positions gets the no-points text.
                domain.rewards.isNotEmpty() -> RankStatus.RewardState(rewardsConverter.mapRewards(domain.rewards))
                domain.score == 0L && domain.isCurrentPlayer -> RankStatus.InformationState(TextResource.SingularText(LeaderboardResources.noPoints))
                domain.remainingPositions > 0 && domain.isCurrentPlayer -> RankStatus.InformationState(
                    TextResource.PluralText(
                        id = LeaderboardPlurals.remainingPositions,
                        count = domain.remainingPositions,
                        formatArgs = listOf(domain.remainingPositions),
                    ),
                )
                else -> RankStatus.NoneState
            },
        )
    }

    /**
     * Same per-row mapping as toRankingList, without the divider wrapping.
     */
    fun toRankingItems(domains: List<LeaderboardRank>, playerPosition: CooldownState): List<LeaderboardRankViewState> =
        domains.map { toRankingItem(it, playerPosition) }

    /**
     * Thresholds that mapPosition uses to choose plain, thousands or millions text.
     */
    companion object {
        private const val THOUSAND = 1_000
        private const val MILLON = 1_000_000
    }
}
