/*
 * Turns a MatchScore into a ScoreViewState for one side of the scoreboard, picking a single-score
 * card or a per-period card from the score type and banner style. toViewState chooses the card,
 * and buildScoreCard and buildPeriodScoreCard fill it in. They hand cards, period lists and
 * results to the three injected converters. A PeriodScore shown as a single score is first
 * rewrapped by toBasicScore.
 */
package scoreboard.viewstate

import app.scoreboard.MatchScore
import app.ui2.contestantNameOrDefault
import scoreboard3.CardState
import scoreboard3.ScoreViewState
import ui.style.BannerStyle
import ui.style.CardColor
import ui.style.TeamSide

public class ScoreboardViewStateConverter(
    private val contestantCardViewStateConverter: ContestantScoreConverter,
    private val scorePeriodViewStateConverter: ScoreListConverter,
    private val scoreboardScoreResultConverter: ContestantResultResolver,
) {

    private fun buildScoreCard(
        globalScore: MatchScore.GlobalScore,
        scoreboardStyle: BannerStyle,
        contestantType: TeamSide,
        isLive: Boolean,
    ): ScoreViewState.SingleScore {
        // A missing current score gives an empty string here, while the period card uses "-"
        // instead.
        val score = globalScore.currentScore?.contestantNameOrDefault(contestantType) ?: ""
        // The card converter is only queried for Light, Embedded and Full, and LightAlt and
        // Compact get CardState.ScoreEmpty. The when has no else, so a new BannerStyle value will
        // not compile until it is placed here.
        val yellowCards: CardState = when (scoreboardStyle) {
            BannerStyle.Light,
            BannerStyle.Embedded,
            BannerStyle.Full,
            -> contestantCardViewStateConverter.convert(globalScore, contestantType, CardColor.Yellow)
            BannerStyle.LightAlt,
            BannerStyle.Compact,
            -> CardState.ScoreEmpty
        }
        // This uses the same style split as the yellow cards, so the two lists must be changed
        // together.
        val redCards: CardState = when (scoreboardStyle) {
            BannerStyle.Light,
            BannerStyle.Embedded,
            BannerStyle.Full,
            -> contestantCardViewStateConverter.convert(globalScore, contestantType, CardColor.Red)
            BannerStyle.LightAlt,
            BannerStyle.Compact,
            -> CardState.ScoreEmpty
        }
        // currentScore is passed as is, null included, and the resolver decides what a missing
        // score means.
        val result = scoreboardScoreResultConverter.resolveResult(globalScore.currentScore, contestantType)
        return ScoreViewState.SingleScore(score, scoreboardStyle, yellowCards, redCards, result, isLive)
    }

    private fun buildPeriodScoreCard(
        periodScore: MatchScore.PeriodScore,
        scoreboardStyle: BannerStyle,
        contestantType: TeamSide,
    ): ScoreViewState.PeriodScore {
        // "-" is both the fallback given to contestantNameOrDefault and the value used when
        // currentScore is null.
        val score = periodScore.currentScore?.contestantNameOrDefault(contestantType, "-") ?: "-"

        val periodScores = scorePeriodViewStateConverter.convert(periodScore, scoreboardStyle, contestantType)
        val result = scoreboardScoreResultConverter.resolveResult(periodScore.currentScore, contestantType)
        return ScoreViewState.PeriodScore(score, scoreboardStyle, periodScores, result)
    }

    /**
     * This rebuilds the period score as a GlobalScore from only its current score and ended
     * periods, so buildScoreCard can show it.
     */
    private fun toBasicScore(periodScore: MatchScore.PeriodScore) = MatchScore.GlobalScore(
        periodScore.currentScore,
        periodScore.endedPeriod,
    )

    /**
     * Compact always gives a single card and Full always a period card. For example, American with
     * Light becomes a single card, while Sets with Light keeps its breakdown. isLive only reaches
     * single cards.
     */
    public fun toViewState(
        scoreboardScore: MatchScore,
        scoreboardStyle: BannerStyle,
        contestantType: TeamSide,
        isLive: Boolean,
    ): ScoreViewState = when (scoreboardScore) {
        is MatchScore.GlobalScore -> buildScoreCard(scoreboardScore, scoreboardStyle, contestantType, isLive)

        is MatchScore.PeriodScore -> when (scoreboardStyle) {
            // In these styles only American collapses to one score, and every other period type
            // keeps its per-period breakdown.
            BannerStyle.Light,
            BannerStyle.LightAlt,
            BannerStyle.Embedded,
            -> when (scoreboardScore) {
                is MatchScore.PeriodScore.American -> buildScoreCard(toBasicScore(scoreboardScore), scoreboardStyle, contestantType, isLive)
                else -> buildPeriodScoreCard(scoreboardScore, scoreboardStyle, contestantType)
            }
            BannerStyle.Full -> buildPeriodScoreCard(scoreboardScore, scoreboardStyle, contestantType)
            BannerStyle.Compact -> buildScoreCard(toBasicScore(scoreboardScore), scoreboardStyle, contestantType, isLive)
        }

        MatchScore.NoScore -> ScoreViewState.NoScore
    }
}
