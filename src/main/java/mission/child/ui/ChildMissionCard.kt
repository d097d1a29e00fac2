/*
 * Draws an ongoing child mission as a card: a 220dp outer box holds a 200dp rounded card pinned to
 * its bottom, plus a tilted stroked title drawn last so it overlaps the card's top-left edge.
 * Inside the card, a description and progress bar sit centred, a conditions footer sits along the
 * bottom and an optional countdown sits at the top end. All text and sub-states come from one
 * ChildMissionCardState.OnGoing value. The composable keeps no state of its own and only passes
 * its three callbacks down to the child components that invoke them.
 */
package mission.child.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import challenge.ChallengeConditions
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.text.StrokedText
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBar
import com.jaldavex.tactics.timer.TimerType
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.cardBackground
import designsystem.conditionsBackground
import designsystem.descriptionText
import designsystem.labelStroke
import designsystem.labelText
import compose.text.stringResource

/**
 * The 20dp difference between outerHeight and innerHeight is the space above the card, inside the
 * outer box's bounds, where the tilted title can overhang the card.
 */
private val innerHeight = 200.dp
private val outerHeight = 220.dp

@Composable
fun ChildMissionCard(
    viewState: ChildMissionCardState.OnGoing,
    onRulesClicked: () -> Unit,
    onTimerFinished: () -> Unit,
    onProgressionFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Box paints its children in declaration order, so the StrokedText declared last is drawn over
    // the inner card. The caller's modifier is applied first, then the width is set to full and
    // the height is fixed to outerHeight.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(outerHeight),
    ) {
        // Padding comes before background, so the card's fill and rounded shape are inset by
        // Space300 on both sides instead of spanning the outer box's full width. BottomCenter
        // keeps the card flush with the bottom, which leaves the 20dp gap at the top.
        Box(
            modifier = Modifier
                .height(innerHeight)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    horizontal = Spacing.Space300.size,
                )
                .background(
                    color = MaterialTheme.colors.cardBackground,
                    shape = RoundedCornerShape(Radius.Radius400.size),
                ),
        ) {
            // Footer strip holding the challenge conditions
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(
                        color = Color(0xFFC8C8C8),
                        shape = RoundedCornerShape(
                            bottomEnd = Radius.Radius400.size,
                            bottomStart = Radius.Radius400.size,
                        ),
                    ),
            ) {
                // With no alignment, this 40dp box sits at the top of the 44dp strip, so a 4dp
                // band of the strip's colour shows beneath it along the rounded bottom edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(
                            color = MaterialTheme.colors.conditionsBackground,
                            shape = RoundedCornerShape(
                                bottomEnd = Radius.Radius400.size,
                                bottomStart = Radius.Radius400.size,
                            ),
                        ),
                ) {
                    // A tap on the conditions calls onRulesClicked. The conditions are centred in
                    // the 40dp band and inset by Space300.
                    ChallengeConditions(
                        viewState = viewState.challengeConditionsViewState,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                horizontal = Spacing.Space300.size,
                            ),
                        onClick = onRulesClicked
                    )
                }
            }

            // Centred in the card, the column stacks the description above the progress bar, with
            // Space200 between them.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = Spacing.Space300.size,
                    )
                    .align(Alignment.Center)
            ) {
                // The description adds its own Space300 padding on top of the Column's, so its
                // text is inset twice on each side. The TextResource is resolved to a string
                // before display.
                Text(
                    text = viewState.challengeDescription.stringResource(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = Spacing.Space300.size,
                        ),
                    color = MaterialTheme.colors.descriptionText,
                    textAlign = TextAlign.Center,
                    style = TextStyles.textStyle22Ca(),
                )

                // The progress bar's end of progression is forwarded to onProgressionFinished.
                ChallengeProgressionBar(
                    viewState = viewState.challengeProgressionBarViewState,
                    onProgressionFinished = onProgressionFinished,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Space200.size)
                )
            }

            // The Long handed to this block becomes the TimerComponent deadline. The timer is
            // pinned to the card's top end, on the side opposite the tilted title, and its two
            // padding calls stack.
            viewState.timerEndTimestamp.onVisible<Long> {
                // The countdown's end is forwarded to onTimerFinished.
                TimerComponent(
                    deadline = it,
                    type = TimerType.DEFAULT,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = Spacing.Space300.size)
                        .padding(horizontal = Spacing.Space300.size),
                    onTimerFinished = onTimerFinished,
                )
            }
        }

        // Tilted title label over the top-left corner of the card
        StrokedText(
            modifier = Modifier
                .align(Alignment.TopStart)
                .rotate(-7.33f)
                .padding(horizontal = Spacing.Space100.size)
                .padding(top = Spacing.Space200.size),
            text = viewState.challengeTitle.stringResource().uppercase(),
            color = MaterialTheme.colors.labelText,
            strokeColor = MaterialTheme.colors.labelStroke,
            style = TextStyles.textStyle22Ca(),
            strokeWidth = 8.dp,
            shadowColor = 1074466063,
            shadowOffset = Offset(0f, 2.dp.toPx().toFloat()),
            fontSize = 20,
            maxLines = 2,
        )
    }
}
