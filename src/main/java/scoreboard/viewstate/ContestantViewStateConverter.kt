/*
 * Builds the per-side view state of a scoreboard banner. The banner style picks the label text,
 * and the match status with the score kind picks the layout orientation. LogoViewStateConverter
 * then uses that orientation to size the logo. The status selects a pre-live, live or ended state:
 * live adds a serve marker only for set scores, and ended asks WinnerResolver who won.
 */
package scoreboard.viewstate

import app.match2.MatchStatus
import app.scoreboard.ContestantNumber
import app.scoreboard.LiveData
import app.scoreboard.MatchScore
import app.scoreboard.Scoreboard
import scoreboard3.ScoreboardContestantViewState
import ui.style.BannerStyle
import ui.style.Orientation
import ui.style.TeamSide

class ContestantViewStateConverter(
    private val logoViewStateConverter: LogoViewStateConverter,
    private val scoreWinnerViewStateConverter: WinnerResolver
) {
    /**
     * Returns null when the style yields no label, which Compact always does, so callers get no
     * contestant view for that style.
     */
    fun convert(scoreboard: Scoreboard, scoreboardStyle: BannerStyle, contestantType: TeamSide): ScoreboardContestantViewState? {
        val event = scoreboard.event

        val contestantText = when (scoreboardStyle) {
            BannerStyle.Full -> when (contestantType) {
                TeamSide.Home -> event.opponent1
                TeamSide.Away -> event.opponent2
            }
            BannerStyle.Light,
            BannerStyle.LightAlt,
            BannerStyle.Embedded -> when (contestantType) {
                TeamSide.Home -> event.opponent1ShortName
                TeamSide.Away -> event.opponent2ShortName
            }
            BannerStyle.Compact -> null
        }

        // Everything below runs only when a label exists, and that label is the text passed into
        // each state.
        return contestantText?.let {
            val score = scoreboard.data
            val contestantScore = score.score
            val eventStatus = event.eventStatus

            // Before the match the layout is always horizontal. Once live or ended, set and leg
            // scores are vertical, and American period scores are vertical only in Full style.
            // These when expressions have no else branch, so a new status, score type or style
            // must be handled here or the code will not compile.
            val contestantStyle = when(eventStatus) {
                MatchStatus.Prematch -> Orientation.Horizontal
                MatchStatus.Live,
                MatchStatus.Ended -> when (contestantScore) {
                    is MatchScore.PeriodScore.Sets,
                    is MatchScore.PeriodScore.Legs -> Orientation.Vertical
                    is MatchScore.GlobalScore,
                    is MatchScore.NoScore -> Orientation.Horizontal
                    is MatchScore.PeriodScore.American -> when(scoreboardStyle) {
                        BannerStyle.Full -> Orientation.Vertical
                        BannerStyle.Light,
                        BannerStyle.LightAlt,
                        BannerStyle.Embedded,
                        BannerStyle.Compact -> Orientation.Horizontal
                    }
                }
            }

            // The orientation must be worked out before this call because the logo size depends on
            // it.
            val logoViewState = logoViewStateConverter.convert(event, scoreboardStyle, contestantType, contestantStyle)

            when (eventStatus) {
                MatchStatus.Prematch -> ScoreboardContestantViewState.PreLive(
                    it,
                    contestantType,
                    contestantStyle,
                    logoViewState,
                    scoreboardStyle
                )
                MatchStatus.Live -> ScoreboardContestantViewState.Live(
                    it,
                    contestantType,
                    contestantStyle,
                    logoViewState,
                    scoreboardStyle,
                    displayBall = when (contestantType) {
                        // displayBall is true only when a Sets score names this side's number as
                        // server; every other score type gives false.
                        TeamSide.Home -> isWinner(score.score, ContestantNumber.CONTESTANT_1)
                        TeamSide.Away -> isWinner(score.score, ContestantNumber.CONTESTANT_2)
                    }
                )
                // When the data is LiveData.Unavailable, each side is marked winner without asking
                // the resolver, because the || short-circuits.
                MatchStatus.Ended -> ScoreboardContestantViewState.Ended(
                    it,
                    contestantType,
                    contestantStyle,
                    logoViewState,
                    scoreboardStyle,
                    winner = (score is LiveData.Unavailable) || scoreWinnerViewStateConverter.isWinner(score.score, contestantType)
                )
            }
        }
    }

    private fun isWinner(score: MatchScore, contestantNumber: ContestantNumber): Boolean = when (score) {
        is MatchScore.PeriodScore.Sets -> score.server == contestantNumber
        else -> false
    }
}
