/*
 * Builds the fixed scoreboard shown in the tutorial's my-bets step. map formats the given event
 * date and assembles an ended horizontal scoreboard from two localized team names, logos from the
 * injected image URL source and hard-coded scores. The private helpers each build one piece, and
 * all of them use the LightAlt banner style, so only the date text, the team names and the logo
 * URLs change between calls.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.content.Context
import app.format.DateFormatter
import app.text.style.Spacing
import com.jaldavex.feature.bettutorial.data.RegulationImageUrls
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import java.util.Date
import scoreboard3.LogoViewState
import scoreboard3.ScoreViewState
import scoreboard3.ScoreboardContestantViewState
import scoreboard3.ScoreboardViewState
import ui.style.MatchResult
import ui.style.Orientation
import ui.style.BannerStyle
import ui.style.DimenResources
import ui.style.TeamSide

class EvtaVioScoreboardMapper(
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val sportRegulationBehavior: RegulationImageUrls
) {

    private fun createTeamParticipant(name: String, side: TeamSide) = ScoreboardContestantViewState.Ended(
        name = name,
        type = side,
        style = Orientation.Horizontal,
        logoViewState = when (side) {
            // The home side takes the secondary image URL and the away side takes the primary one.
            // A null URL from either getter gives a hidden logo instead of an empty image.
            TeamSide.Home -> createOptionalIcon(sportRegulationBehavior.getSecondaryImageUrl())
            TeamSide.Away -> createOptionalIcon(sportRegulationBehavior.getPrimaryImageUrl())
        },
        scoreboardStyle = BannerStyle.LightAlt,
    )

    private fun createResultRow(score: String, result: MatchResult) = ScoreViewState.SingleScore(
        score = score,
        scoreboardStyle = BannerStyle.LightAlt,
        result = result,
    )

    /**
     * A non-null URL is wrapped as an available logo at the secondary dimension. Null maps to
     * Hidden, so callers never pass a null URL into the view state.
     */
    private fun createOptionalIcon(url: String?) = if (url != null) {
        LogoViewState.Available(url = url, DimenResources.secondDimenId)
    } else LogoViewState.Hidden

    /**
     * The pattern gives a two-digit day, month and year followed by 24-hour time. The scores are
     * constant: home shows 4 marked Win, away shows 2 marked Lose, and the winner row repeats 4
     * with Win, so the winner row must match the home row.
     */
    fun map(eventDate: Date) = EvtaVioStepScoreboardViewState(
        eventDate = dateFormatter.formatDateWithPattern(eventDate, "dd/MM/yy HH:mm"),
        scoreboardViewState = ScoreboardViewState.EndedState.EndedHorizontalState(
            homeContestantViewState = createTeamParticipant(
                name = context.getString(TutorialStringResources.homeTeamName), side = TeamSide.Home
            ),
            awayContestantViewState = createTeamParticipant(
                name = context.getString(TutorialStringResources.awayTeamName), side = TeamSide.Away
            ),
            homeScoreViewState = createResultRow("4", MatchResult.Win),
            awayScoreViewState = createResultRow("2", MatchResult.Lose),
            winnerScoreViewState = createResultRow("4", MatchResult.Win),
            scoreAndContestantSpace = Spacing.Xxsmall,
            showScore = true
        )
    )

    private companion object
}
