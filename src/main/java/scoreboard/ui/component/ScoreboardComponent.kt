/*
 * Renders event-card scoreboards. ScoreboardComponent sends each view state to its renderer. The
 * helpers here draw a contestant with its logo, a logo alone, and a single period score column.
 * The helpers are internal, so only this module's state renderers call them. Colours come from the
 * view states, except that a goal animation can override a contestant name's colour.
 */
package scoreboard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import coil.compose.AsyncImage
import com.jaldavex.core.scoreboard.ui.animation.GoalScorerAnimation
import scoreboard3.ContestantSeparatorViewState
import scoreboard3.LogoViewState
import scoreboard3.ScorePeriodViewState
import scoreboard3.ScoreboardContestantViewState
import scoreboard3.ScoreboardViewState
import ui.style.TeamSide

/** Height the event cards give the scoreboard row. */
val ScoreboardComponentHeight: Dp = 56.dp

/**
 * Draws one scoreboard: each state of ScoreboardViewState goes to its own component; None draws
 * nothing.
 */
@Composable
fun ScoreboardComponent(
    viewState: ScoreboardViewState,
    modifier: Modifier = Modifier,
) {
    // The modifier is passed on to each renderer, so the caller's size and padding apply to
    // whichever layout is drawn.
    when (viewState) {
        // No composable is emitted, so the modifier is dropped and the slot takes no space.
        ScoreboardViewState.None -> Unit
        is ScoreboardViewState.PreLiveState.PreLiveHorizontalState -> PreLiveHorizontalRenderer(viewState, modifier)
        is ScoreboardViewState.PreLiveState.PreLiveNoContestantState -> PreLiveNoContestantRenderer(viewState, modifier)
        is ScoreboardViewState.PreLiveState.PreLiveCompactState -> Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The compact pre-live layout is built inline: home logo, match time, away logo,
            // spaced Xxsmall. Each logo's size comes from its own LogoViewState.
            LogoContestantContent(viewState.homeContestantLogoViewState)
            DateRenderer(viewState.contestantSeparatorViewState.matchTimeViewState)
            LogoContestantContent(viewState.awayContestantLogoViewState)
        }
        is ScoreboardViewState.LiveState.LiveHorizontalState -> ScoreboardLiveHorizontalComponent(viewState, modifier)
        is ScoreboardViewState.LiveState.LiveVerticalState -> ScoreboardLiveVerticalComponent(viewState, modifier)
        is ScoreboardViewState.LiveState.LiveNoContestantState -> ScoreboardLiveNoContestantComponent(viewState, modifier)
        is ScoreboardViewState.LiveState.LiveCompactState -> ScoreboardLiveCompactComponent(viewState, modifier)
        is ScoreboardViewState.EndedState.EndedHorizontalState -> ScoreboardEndedHorizontalComponent(viewState, modifier)
        is ScoreboardViewState.EndedState.EndedVerticalState -> ScoreboardEndedVerticalComponent(viewState, modifier)
        is ScoreboardViewState.EndedState.EndedNoContestantState -> ScoreboardEndedNoContestantComponent(viewState, modifier)
    }
}

/**
 * One contestant: logo and name, the logo on the outer side (left for home, right for away). A
 * goal animation, when given, colours the name; a live contestant with displayBall gets a dot.
 */
@Composable
internal fun ScoreboardContestantComponent(
    contestantViewState: ScoreboardContestantViewState,
    animation: GoalScorerAnimation?,
    modifier: Modifier = Modifier,
) {
    // The animation's colorAnimatable value wins whenever it is present. Otherwise the colour of
    // the matching contestant state is used, and the ball dot takes the same colour.
    val color = animation?.colorAnimatable?.value ?: when (contestantViewState) {
        is ScoreboardContestantViewState.PreLive -> contestantViewState.color
        is ScoreboardContestantViewState.Live -> contestantViewState.color
        is ScoreboardContestantViewState.Ended -> contestantViewState.color
    }
    // Any side other than TeamSide.Home is laid out as away.
    val isHome = contestantViewState.type == TeamSide.Home
    // Items are packed at the start for home and at the end for away, so each contestant hugs its
    // outer edge. The name's weight with fill false lets it shrink and end in an ellipsis on one
    // line while the logo keeps its size.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            Spacing.Xxsmall.value,
            if (isHome) Alignment.Start else Alignment.End,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The home order is logo, name, dot, and the away order mirrors it as name, dot, logo.
        if (isHome) LogoContestantContent(contestantViewState.logoViewState)
        Text(
            text = contestantViewState.name,
            color = color,
            style = contestantViewState.textStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f, fill = false),
        )
        // The dot appears only for a Live state with displayBall set. It is an Xxsmall circle.
        if (contestantViewState is ScoreboardContestantViewState.Live && contestantViewState.displayBall) {
            Box(Modifier.size(Spacing.Xxsmall.value).background(color, CircleShape))
        }
        if (!isHome) LogoContestantContent(contestantViewState.logoViewState)
    }
}

/** A contestant's logo at its dimension; Hidden draws nothing. */
@Composable
internal fun LogoContestantContent(
    contestantViewState: LogoViewState,
    modifier: Modifier = Modifier,
) {
    // Available loads the url through Coil. The size comes from the dimension resource id in the
    // state, and the modifier applies only in this branch.
    when (contestantViewState) {
        is LogoViewState.Available -> AsyncImage(
            model = contestantViewState.url,
            contentDescription = null,
            modifier = modifier.size(dimensionResource(contestantViewState.size)),
        )
        // Nothing is emitted, so the Row's spacedBy adds no gap for a hidden logo.
        LogoViewState.Hidden -> Unit
    }
}

/** One period column: its label over the home and away period scores. */
@Composable
internal fun PeriodScoreContent(
    periodLabel: String?,
    homePeriodScoreViewState: ScorePeriodViewState,
    awayPeriodScoreViewState: ScorePeriodViewState,
    modifier: Modifier = Modifier,
) {
    // Label and scores are stacked and centred with Xxsmall gaps.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label appears only when it is non-null, with the home score's colour and style.
        // Without a label the column has two rows.
        periodLabel?.let {
            Text(text = it, color = periodColor(homePeriodScoreViewState), style = homePeriodScoreViewState.textStyle)
        }
        // Home comes first, then away, each limited to one line.
        listOf(homePeriodScoreViewState, awayPeriodScoreViewState).forEach { period ->
            Text(text = period.score, color = periodColor(period), style = period.textStyle, maxLines = 1)
        }
    }
}

/**
 * Each branch calls getColor on its own subtype.
 */
@Composable
private fun periodColor(period: ScorePeriodViewState) = when (period) {
    is ScorePeriodViewState.Current -> period.getColor()
    is ScorePeriodViewState.Ended -> period.getColor()
}
