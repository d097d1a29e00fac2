/*
 * Turns a period score into one view item per period for one side, with ended periods first and
 * the current period last, each showing that side's score text.
 */
package scoreboard.viewstate

import app.scoreboard.MatchScore
import app.scoreboard.Score
import app.ui2.contestantNameOrDefault
import scoreboard3.ScorePeriodViewState
import ui.style.BannerStyle
import ui.style.MatchResult
import ui.style.TeamSide

class ScoreListConverter
{
    // With neither ended periods nor a current period score, the list falls back to a single
    // currentScore item, or to an empty list when that is null too; two ended periods plus a
    // current one give three items.
    fun convert(scoreboardScore: MatchScore.PeriodScore, scoreboardStyle: BannerStyle, contestantType: TeamSide): List<ScorePeriodViewState> {
        val endedScores = scoreboardScore.endedPeriod?.map { it.score.toScoreItem(contestantType, scoreboardStyle, false) }.orEmpty()
        val list = endedScores + listOfNotNull(scoreboardScore.currentPeriod?.score?.toScoreItem(contestantType, scoreboardStyle, true))
        return list.takeIf { it.isNotEmpty() } ?: listOfNotNull(scoreboardScore.currentScore?.toScoreItem(contestantType, scoreboardStyle, true))
    }

    // Missing values show "-". Current items carry no result, while ended items also read the
    // other side's text to compare the two.
    private fun Score.toScoreItem(contestantType: TeamSide, scoreboardStyle: BannerStyle, isCurrentPeriod: Boolean): ScorePeriodViewState {
        val scoreText = contestantNameOrDefault(contestantType, "-")
        return if(isCurrentPeriod) {
            ScorePeriodViewState.Current(scoreText, scoreboardStyle)
        } else {
            val opponent = when(contestantType) {
                TeamSide.Home -> TeamSide.Away
                TeamSide.Away -> TeamSide.Home
            }
            val otherScoreText = contestantNameOrDefault(opponent, "-")
            val result = compareScores(scoreText, otherScoreText)
            ScorePeriodViewState.Ended(scoreText, scoreboardStyle, result)
        }
    }

    // Both texts must parse as integers: "6" against "4" gives Win, and "-" or any other
    // non-number gives Unknown.
    private fun compareScores(score: String, otherScore: String): MatchResult {
        val scoreInt = score.toIntOrNull()
        val otherScoreInt = otherScore.toIntOrNull()
        return if(scoreInt != null && otherScoreInt != null) {
            when {
                scoreInt > otherScoreInt -> MatchResult.Win
                scoreInt < otherScoreInt -> MatchResult.Lose
                else -> MatchResult.Draw
            }
        } else {
            MatchResult.Unknown
        }
    }
}
