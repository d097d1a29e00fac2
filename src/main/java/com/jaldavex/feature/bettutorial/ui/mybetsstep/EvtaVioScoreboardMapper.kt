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
import ui.style.ScoreboardStyle
import ui.style.StrokeResources
import ui.style.TeamSide

/**
 * Context resolves the team names, so they follow the current language configuration.
 */
class EvtaVioScoreboardMapper(
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val sportRegulationBehavior: RegulationImageUrls
) {

    private fun createTeamParticipant(name: String, side: TeamSide) = ScoreboardContestantViewState.Ended(
        name = name,
        teamSide = side,
        orientation = Orientation.Horizontal,
        logo = when (side) {
            // Home takes the secondary image and away the primary; swapping them changes which
            // logo sits on each side.
            TeamSide.Home -> createOptionalIcon(sportRegulationBehavior.secondaryImageUrl)
            TeamSide.Away -> createOptionalIcon(sportRegulationBehavior.primaryImageUrl)
        },
        scoreboardStyle = ScoreboardStyle.LightAlt,
    )

    private fun createResultRow(score: String, result: MatchResult) = ScoreViewState.SingleScore(
        score = score,
        scoreboardStyle = ScoreboardStyle.LightAlt,
        matchResult = result,
    )

    /**
     * A null URL yields Hidden, so a missing image drops the logo.
     */
    private fun createOptionalIcon(url: String?) = if (url != null) {
        LogoViewState.Available(url = url, StrokeResources.Second)
    } else LogoViewState.Hidden

    /**
     * Only the date varies; teams come from string resources and scores are fixed: first 4 Win,
     * second 2 Lose, final equal to the first.
     */
    fun map(eventDate: Date) = EvtaVioStepScoreboardViewState(
        date = dateFormatter.formatDateWithPattern(eventDate, "dd/MM/yy HH:mm"),
        result = ScoreboardViewState.Result.EndedHorizontalViewState(
            homeParticipant = createTeamParticipant(
                name = context.getString(TutorialStringResources.homeTeamName), side = TeamSide.Home
            ),
            awayParticipant = createTeamParticipant(
                name = context.getString(TutorialStringResources.awayTeamName), side = TeamSide.Away
            ),
            firstScore = createResultRow("4", MatchResult.Win),
            secondScore = createResultRow("2", MatchResult.Lose),
            finalScore = createResultRow("4", MatchResult.Win),
            labelOrientation = Spacing.Xxsmall,
            mainOrientation = true
        )
    )

    private companion object
}
