/*
 * Lays out one goal-scorer line of the match header as a three-part Row inside a centred Box: a
 * left side, a middle text of fixed width and a right side. The view state's penaltyKicksVisible
 * flag switches both sides at once between a text and a row of coloured dots drawn by
 * MatchHeaderPenaltyList. The same flag sets the row's vertical alignment and whether each side
 * fills its weighted width. All texts come from string resources held in the view state.
 */
package com.jaldavex.offer.match.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import matchheader.R
import app.matchpage.MatchPageHeaderGoalScorerViewState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.shape.CircleShape
import compose.text.stringResource
import theme.Sizing
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor176

@Composable
fun MatchHeaderGoalScorerComponent(
    viewState: MatchPageHeaderGoalScorerViewState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = when {
                // Dots are centred against the middle text. Side texts are top-aligned so that a
                // text wrapping onto more lines still starts level with the others.
                viewState.penaltyKicksVisible -> Alignment.CenterVertically
                else -> Alignment.Top
            },
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // Both sides get weight 1 and so split equally the width left after the middle column.
            // Fill is false while dots show, so a short dot row takes only the width it needs.
            // with() hands this modifier to the child as this.
            with(Modifier.weight(1f, !viewState.penaltyKicksVisible)) {
                when {
                    viewState.penaltyKicksVisible -> MatchHeaderPenaltyList(
                        items = viewState.leftPenaltyKicksColors,
                        modifier = this
                    )
                    else -> Text(
                        modifier = this,
                        text = stringResource(viewState.leftText),
                        style = TextStyles.textStyle12EbCached(),
                        color = MaterialTheme.colors.themeColor176(),
                        textAlign = TextAlign.End
                    )
                }

            }

            // The fixed width from a dimension resource keeps the middle text in the same place
            // whatever the sides hold.
            Text(
                modifier = Modifier.width(dimensionResource(R.dimen.header_goal_scorer_mid_width)),
                text = stringResource(viewState.middleText),
                style = TextStyles.textStyle12EbCached(),
                color = MaterialTheme.colors.themeColor176(),
                textAlign = TextAlign.Center
            )

            with(Modifier.weight(1f, !viewState.penaltyKicksVisible)) {
                when {
                    viewState.penaltyKicksVisible -> MatchHeaderPenaltyList(
                        items = viewState.rightPenaltyKicksColors,
                        modifier = this
                    )
                    else -> Text(
                        modifier = this,
                        text = stringResource(viewState.rightText),
                        style = TextStyles.textStyle12EbCached(),
                        color = MaterialTheme.colors.themeColor176(),
                        textAlign = TextAlign.Start
                    )
                }
            }

        }
    }
}

/**
 * Reads each Int in items as a colour resource id and draws it as one circular dot of
 * Sizing.Xsmall size, spaced Spacing.Xsmall apart. An empty list draws nothing.
 */
@Composable
private fun MatchHeaderPenaltyList(
    items: List<Int>,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.dp)
    ) {
        items(items, null) {
            Surface(
                modifier = Modifier
                    .size(Sizing.Xsmall.dp)
                    .clip(CircleShape),
                color = colorResource(it)
            ) {}
        }
    }
}
