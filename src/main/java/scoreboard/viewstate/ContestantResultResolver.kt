/*
 * Compares one side's score with the other side's score in a Score and reports Win, Lose, Draw or
 * Unknown for that side.
 */
package scoreboard.viewstate

import app.scoreboard.Score
import app.ui2.contestantNameOrDefault
import ui.style.MatchResult
import ui.style.TeamSide

class ContestantResultResolver {

    fun resolveResult(score: Score?, contestantType: TeamSide): MatchResult {
        return try {
            // A null score leaves both texts empty, and empty text makes toInt throw, so a missing
            // score ends as Unknown, not Draw.
            val contestantScoreText = score?.contestantNameOrDefault(contestantType).orEmpty()
            val opponentScoreText = score?.let {
                when (contestantType) {
                    TeamSide.Home -> TeamSide.Away
                    TeamSide.Away -> TeamSide.Home
                }.let { opponent -> it.contestantNameOrDefault(opponent) }
            }.orEmpty()
            // Any non-numeric text also throws and gives Unknown; "3" against "1" gives Win, and
            // "2" against "2" gives Draw.
            val contestantScore = contestantScoreText.toInt()
            val opponentScore = opponentScoreText.toInt()
            when {
                contestantScore > opponentScore -> MatchResult.Win
                contestantScore < opponentScore -> MatchResult.Lose
                else -> MatchResult.Draw
            }
        } catch (exception: NumberFormatException) {
            MatchResult.Unknown
        }
    }
}
