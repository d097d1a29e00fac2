/*
 * Lays out one item card: an optional header with an icon, a timer, a numbered badge, a scoreboard
 * and a separator, followed by a fixed-height selections list. Everything is drawn from a single
 * VelvaRoViewState, whose sub-states are handed to the child composables unchanged. The odds-click
 * callback is never called here and is only forwarded to VelvaRoSelectionsView. The
 * isFromMatchPage flag alone decides whether the header is shown.
 */
package velvaro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.icons.IconResources
import app.text.style.ColorTokens
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.badges.BadgeInline
import com.jaldavex.tactics.badges.BadgeInlineSpecs
import com.jaldavex.tactics.badges.BadgeInlineType
import com.jaldavex.tactics.badges.BadgeInlineViewState
import com.jaldavex.tactics.badges.BadgeShape
import com.jaldavex.tactics.badges.BadgeTextStyle
import com.jaldavex.tactics.separators.Separator
import scoreboard.ui.component.ScoreboardComponent
import scoreboard.ui.component.ScoreboardComponentHeight as ScoreboardHeight
import scoreboard.ui.component.ScoreboardTimerComponent

/**
 * The caller's modifier is applied only to the outer Column, with the view state's background
 * colour added after it, so inner children never receive it.
 */
@Composable
fun VelvaRoItemComponent(
    viewState: VelvaRoViewState,
    onVelvaRoOddsClicked: (velvaRoId: String, clickEvent: IntOffset) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(viewState.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // On the match page the whole header block is skipped, and only the selections list is
        // rendered.
        if (!viewState.isFromMatchPage) {
            // A Box stacks its children in the same space, so the icon, the timer and the
            // full-width column below all overlap, each positioned by its own align modifier.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painterResource(IconResources.itemIcon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopStart),
                    colorFilter = ColorFilter.tint(ColorTokens.itemIconTint(MaterialTheme.colors)),
                )
                // The timer is pinned to the top-end corner and inset by Spacing.Small on its top
                // and end, so it sits across from the icon at top-start.
                ScoreboardTimerComponent(
                    viewState = viewState.timerViewState,
                    modifier = Modifier.align(Alignment.TopEnd)
                        .padding(
                            top = Spacing.Small.value,
                            end = Spacing.Small.value,
                        ),
                )
                // Children are left-aligned by default, with a Spacing.Small gap between each of
                // the badge, scoreboard and separator.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Its own align(CenterHorizontally) overrides the column's Start alignment, so
                    // the index badge is centred while the other rows stay left-aligned.
                    BadgeInline(
                        viewState = BadgeInlineViewState(
                            text = viewState.itemIndex,
                            specs = BadgeInlineSpecs(
                                size = BadgeTextStyle.SmallTextStyle,
                                type = BadgeInlineType.NORMAL,
                                alignment = BadgeShape.CircleShape
                            )
                        ),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .withTestTag("VelvaRoNumber"),
                    )
                    // The scoreboard fills the width but its height is fixed to ScoreboardHeight,
                    // and the horizontal padding is applied inside that fixed height.
                    ScoreboardComponent(
                        viewState = viewState.scoreboardViewState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(ScoreboardHeight)
                            .padding(
                                horizontal = Spacing.Small.value
                            ),
                    )
                    Separator(type = viewState.separatorType)
                }
            }
        }
        // The click callback is passed on unchanged, and the isLive argument is fed from
        // hasTwoSelections. The list is always 176dp tall whether or not the header is shown.
        VelvaRoSelectionsView(
            viewState = viewState.selectionsViewState,
            onVelvaRoOddsClicked = onVelvaRoOddsClicked,
            isLive = viewState.hasTwoSelections,
            modifier = Modifier
                .height(176.dp)
                .padding(
                    horizontal = Spacing.Small.value
                )
        )
    }
}
