/*
 * Decides whether one side counts as the winner of a MatchScore by comparing the contestant1 and
 * contestant2 strings as integers. Home maps to contestant1 and Away to contestant2. Global scores
 * pick the score to judge by precedence, Legs and American use the current score, and Sets count
 * won periods.
 */
package scoreboard.viewstate

import app.scoreboard.MatchScore
import app.scoreboard.Period
import app.scoreboard.PeriodType
import app.scoreboard.Score
import text.labels.ScoreWinner.Equality
import text.labels.ScoreWinner.None
import text.labels.ScoreWinner.Opponent1Win
import text.labels.ScoreWinner.Opponent2Win
import ui.style.TeamSide

class WinnerResolver {

    // A drawn score counts as winning for both sides, an unparsable one for neither.
    private fun Score.isWinningScore(contestantType: TeamSide): Boolean {
        // For example, "3" and "1" give Opponent1Win, so Home is true and Away false.
        val winnerType = try {
            val contestant1Score = contestant1.toInt()
            val contestant2Score = contestant2.toInt()

            when {
                contestant1Score > contestant2Score -> Opponent1Win
                contestant1Score < contestant2Score -> Opponent2Win
                else -> Equality
            }
        } catch (e: NumberFormatException) {
            None
        }
        return when (contestantType) {
            TeamSide.Home -> setOf(Opponent1Win, Equality).contains(winnerType)
            TeamSide.Away -> setOf(Opponent2Win, Equality).contains(winnerType)
        }
    }

    /**
     * Drawn periods add to both counts and cancel out, and equal counts give None, so neither side
     * wins. For example, 6-4, 3-6, 7-5 gives Home 2 and Away 1, so Home wins. An empty list gives
     * 0 against 0 and false for both.
     */
    private fun List<Period>.hasMostWonPeriods(contestantType: TeamSide): Boolean {
        val periodScores = map(Period::score)
        val largestScoreWinnerType = when {
            periodScores.count { it.isWinningScore(TeamSide.Home) } > periodScores.count { it.isWinningScore(TeamSide.Away) } -> Opponent1Win
            periodScores.count { it.isWinningScore(TeamSide.Home) } < periodScores.count { it.isWinningScore(TeamSide.Away) } -> Opponent2Win
            else -> None
        }
        return when (contestantType) {
            TeamSide.Home -> largestScoreWinnerType == Opponent1Win
            TeamSide.Away -> largestScoreWinnerType == Opponent2Win
        }
    }

    /**
     * A null score at any step gives false. For a GlobalScore, penaltyScore is used first, then
     * the first ended shootout period, then currentScore.
     */
    fun isWinner(
        scoreboardScore: MatchScore,
        contestantType: TeamSide,
    ): Boolean = when (scoreboardScore) {
        is MatchScore.GlobalScore -> (
            scoreboardScore.penaltyScore
                ?: scoreboardScore.endedPeriod
                    ?.find {
                        // Two period types count as a shootout. For example, a current score of
                        // 1-1 with a shootout of 4-3 makes Home the winner.
                        it.periodType == PeriodType.PenaltyShootout || it.periodType == PeriodType.ftb_penalties
                    }
                    ?.score
                ?: scoreboardScore.currentScore
            )
            ?.isWinningScore(contestantType) == true

        is MatchScore.PeriodScore.Legs,
        is MatchScore.PeriodScore.American,
        -> scoreboardScore.currentScore?.isWinningScore(contestantType) == true

        is MatchScore.PeriodScore.Sets -> scoreboardScore.endedPeriod?.hasMostWonPeriods(contestantType) == true

        MatchScore.NoScore -> false
    }
}
