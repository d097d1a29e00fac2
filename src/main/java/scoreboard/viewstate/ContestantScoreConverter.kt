/*
 * Picks the yellow or red card count for one side of a global score and turns it into a card
 * state: home reads opponent1Cards and away reads opponent2Cards.
 */
package scoreboard.viewstate

import app.scoreboard.MatchScore
import scoreboard3.CardState
import ui.style.CardColor
import ui.style.TeamSide

class ContestantScoreConverter {
    fun convert(
        scoreboardScore: MatchScore.GlobalScore,
        contestantType: TeamSide,
        contestantCard: CardColor
    ): CardState {
        val scoreViewState = when (contestantType) {
            TeamSide.Home -> when (contestantCard) {
                CardColor.Yellow -> scoreboardScore.opponent1Cards?.yellowCards
                CardColor.Red -> scoreboardScore.opponent1Cards?.redCards
            }
            TeamSide.Away -> when (contestantCard) {
                CardColor.Yellow -> scoreboardScore.opponent2Cards?.yellowCards
                CardColor.Red -> scoreboardScore.opponent2Cards?.redCards
            }
        }.toScoreViewState()
        return scoreViewState
    }

    /**
     * Only a count above zero is shown, as its decimal text: 2 gives CardStateShown("2"), while
     * null, 0 or a negative count give ScoreEmpty.
     */
    private fun Int?.toScoreViewState(): CardState {
        return takeIf { it?.let { i -> i > 0 } ?: false }?.let { it.toString() }
            ?.let { CardState.CardStateShown(it) } ?: CardState.ScoreEmpty
    }

}
