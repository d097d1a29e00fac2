/*
 * Renders a live scoreboard as one horizontal row: the home contestant, then the score block or a
 * dash, then the away contestant. When the view state enables goal-scorer animation, one animation
 * per side is remembered from that side's score. The same instance goes to both the contestant and
 * the score component, so they share it. The score block puts each team's card badges beside the
 * score, mirrored between home and away through the sign of the offset and the rotation.
 */
package scoreboard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.jaldavex.core.scoreboard.ui.animation.GoalScorerAnimation
import com.jaldavex.core.scoreboard.ui.animation.rememberGoalScorerAnimation
import app.extensions.doNothing
import ui.style.BannerStyle
import ui.style.CardColor
import ui.style.TeamSide
import app.text.style.Radius
import app.text.style.Spacing
import theme.TextStyle_10_Eb
import theme.TextStyle_16_Bb
import theme.scoreboardRedCard
import theme.scoreboardScoreBackground
import theme.scoreboardYellowCard
import theme.scoreboardYellowCardFont
import theme.textDarkPrimary
import theme.whiteText
import scoreboard3.CardState
import scoreboard3.ScoreViewState
import scoreboard3.ScoreboardViewState

/**
 * Stacks a team's red card over its yellow card in a column. The column and the tilt of each badge
 * are mirrored by team side, and a card in the ScoreEmpty state draws nothing.
 */
@Composable
private fun CardsComponent(
    yellowCard: CardState,
    redCard: CardState,
    teamSide: TeamSide,
    modifier: Modifier = Modifier
) {
    // One spacing value serves as both the horizontal shift of the column and the vertical overlap
    // between the cards. Each card is tilted by 10 degrees.
    val (horizontalPadding, skewAngle) = Spacing.Xxxsmall.value to 10f

    // The home column sits left of the score and the away column sits right of it. A positive
    // shift for Home and a negative one for Away both move the column toward the score.
    val horizontalSkewedPadding = when (teamSide) {
        TeamSide.Home -> horizontalPadding
        TeamSide.Away -> -horizontalPadding
    }

    Column(
        modifier = modifier
            .offset(x = horizontalSkewedPadding)
    ) {
        // Both cards are shifted apart vertically only when both are shown
        val verticalOverlapPadding = if (redCard is CardState.CardStateShown &&
            yellowCard is CardState.CardStateShown
        ) {
            // With both cards shown and a spacing value p, red moves down by p and yellow moves up
            // by p. Their gap shrinks by 2p, so they overlap, and red's zIndex of 1 draws it on
            // top.
            horizontalPadding
        } else {
            0.dp
        }

        when (redCard) {
            is CardState.CardStateShown -> {
                // Home tilts by -10 degrees and Away by +10 degrees, so the two teams' badges lean
                // as mirror images.
                val angle = when (teamSide) {
                    TeamSide.Home -> -skewAngle
                    TeamSide.Away -> skewAngle
                }

                PenaltyCard(
                    text = redCard.text,
                    color = CardColor.Red,
                    modifier = Modifier
                        .offset(y = verticalOverlapPadding)
                        .zIndex(1f)
                        .rotate(angle)
                )
            }
            CardState.ScoreEmpty -> {
                doNothing()
            }
        }

        when (yellowCard) {
            is CardState.CardStateShown -> {
                val angle = when (teamSide) {
                    TeamSide.Home -> -skewAngle
                    TeamSide.Away -> skewAngle
                }

                PenaltyCard(
                    text = yellowCard.text,
                    color = CardColor.Yellow,
                    modifier = Modifier
                        .offset(y = -verticalOverlapPadding)
                        .rotate(angle)
                )
            }
            CardState.ScoreEmpty -> {
                doNothing()
            }
        }
    }
}

@Composable
private fun PenaltyCard(
    text: String,
    color: CardColor,
    modifier: Modifier = Modifier
) {
    // Each colour has its own font colour from the theme: a dedicated font colour on yellow and
    // white text on red.
    val (backgroundColor, textColor) = when (color) {
        CardColor.Yellow -> MaterialTheme.colors.scoreboardYellowCard to
            MaterialTheme.colors.scoreboardYellowCardFont
        CardColor.Red -> MaterialTheme.colors.scoreboardRedCard to
            MaterialTheme.colors.whiteText
    }

    Text(
        text = text,
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(Radius.Small.value))
            .padding(
                horizontal = Spacing.Xxsmall.value, vertical = Spacing.Xxxsmall.value
            ),
        color = textColor,
        style = TextStyle_10_Eb
    )
}

/**
 * Lays out home cards, then the score, then away cards in a row. Each card column gets zIndex 1,
 * so any badge shifted over the score's background is drawn above it.
 */
@Composable
private fun ScoreComponent(
    homeScore: ScoreViewState.SingleScore,
    awayScore: ScoreViewState.SingleScore,
    homeAnimation: GoalScorerAnimation?,
    awayAnimation: GoalScorerAnimation?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CardsComponent(
            yellowCard = homeScore.yellowCards,
            redCard = homeScore.redCards,
            teamSide = TeamSide.Home,
            Modifier.zIndex(1f)
        )
        // The Medium-radius background comes before the padding, so the score pill includes its
        // inner spacing.
        ScoreboardScoreHorizontalComponent(
            homeScore,
            awayScore,
            homeAnimation,
            awayAnimation,
            modifier = Modifier
                .background(
                    MaterialTheme.colors.scoreboardScoreBackground,
                    RoundedCornerShape(Radius.Medium.value)
                )
                .padding(horizontal = Spacing.Xsmall.value, vertical = Spacing.Xxsmall.value),
        )
        CardsComponent(
            yellowCard = awayScore.yellowCards,
            redCard = awayScore.redCards,
            teamSide = TeamSide.Away,
            Modifier.zIndex(1f)
        )
    }
}

@Composable
internal fun ScoreboardLiveHorizontalComponent(
    viewState: ScoreboardViewState.LiveState.LiveHorizontalState,
    modifier: Modifier = Modifier
) {
    with(viewState) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(
                viewState.scoreAndContestantSpace.value
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is only remembered when shouldAnimateGoalScorer is set and is keyed on the
            // side's score. Otherwise null is passed to both the contestant and the score
            // components.
            val homeAnimation = if (viewState.shouldAnimateGoalScorer) {
                rememberGoalScorerAnimation(homeScoreViewState.score)
            } else {
                null
            }
            val awayAnimation = if (viewState.shouldAnimateGoalScorer) {
                rememberGoalScorerAnimation(awayScoreViewState.score)
            } else {
                null
            }

            // Both contestants take weight 1f. They split the width left over after the score
            // block and the spacedBy gaps, so home and away get equal widths.
            ScoreboardContestantComponent(
                contestantViewState = homeContestantViewState,
                animation = homeAnimation,
                modifier = Modifier.weight(1f)
            )

            if (showScore) {
                ScoreComponent(
                    homeScoreViewState,
                    awayScoreViewState,
                    homeAnimation,
                    awayAnimation
                )
            } else {
                // When showScore is false, a single dash stands in for the whole score block, and
                // no card badges are shown.
                Text(
                    text = "-",
                    color = when (homeScoreViewState.scoreboardStyle) {
                        BannerStyle.Light, BannerStyle.Full, BannerStyle.Compact,
                        BannerStyle.Embedded -> {
                            MaterialTheme.colors.whiteText
                        }
                        BannerStyle.LightAlt -> {
                            MaterialTheme.colors.textDarkPrimary
                        }
                    },
                    style = TextStyle_16_Bb
                )
            }

            ScoreboardContestantComponent(
                contestantViewState = awayContestantViewState,
                animation = awayAnimation,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
