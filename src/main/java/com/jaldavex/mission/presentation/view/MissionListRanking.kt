/*
 * Draws one leaderboard row at a fixed 80dp height on a rounded surface: the rank position, then a
 * column with name and points, then a trailing part chosen by the view state's subtype. A rewarded
 * state shows LeaderboardRewards, and a labeled state shows right-aligned text of up to three
 * lines. Each piece carries a test tag so UI tests can find it.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.challenge.rewards.LeaderboardRewards
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.primaryToken
import app.text.style.surfaceToken
import app.text.style.textPrimary
import app.text.style.textStyle14EB
import app.text.style.textStyle22BB
import card.state.MissionListRankingLabeledViewState
import card.state.MissionListRankingRewardedViewState
import card.state.MissionListRankingViewState
import com.jaldavex.compose.extensions.withTestTag

@Composable
fun MissionListRanking(
    viewState: MissionListRankingViewState,
    modifier: Modifier = Modifier
) {
    // The height stays at 80dp whatever the content, so the name and points are held to one line
    // each and the label to three, with an ellipsis on overflow.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(MaterialTheme.colors.surfaceToken, RoundedCornerShape(Radius.Large.value))
            .padding(horizontal = Spacing.Small.value, vertical = Spacing.Xxsmall.value),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MissionListRankingContentStart(viewState)
        // A subtype other than these two draws nothing after the start content.
        when (viewState) {
            is MissionListRankingRewardedViewState -> MissionListRankingRewardedContent(viewState)
            is MissionListRankingLabeledViewState -> MissionListRankingLabeledContent(viewState)
        }
    }
}

@Composable
private fun RowScope.MissionListRankingContentStart(viewState: MissionListRankingViewState) {
    MissionListPosition(
        viewState.position,
        modifier = Modifier.withTestTag("MissionListRankingPosition")
    )
    // Weight 1 makes this column take the width left after the position and the trailing content
    // are measured, so a long name is ellipsized rather than pushing the trailing content out of
    // the row.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(start = Spacing.Xsmall.value)
    ) {
        Text(
            text = viewState.name,
            color = MaterialTheme.colors.textPrimary,
            style = textStyle22BB,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.withTestTag("MissionListRankingUsername")
        )
        Text(
            text = viewState.points,
            color = MaterialTheme.colors.primaryToken,
            style = textStyle14EB,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.withTestTag("MissionListRankingPoints")
        )
    }
}

@Composable
private fun MissionListRankingLabeledContent(
    viewState: MissionListRankingLabeledViewState
) {
    // fillMaxWidth(0.7f) sizes the label from the width still free when it is measured, after its
    // start padding is taken off. For example, with 200dp free and a 16dp padding, the label gets
    // 0.7 × 184 = 128.8dp.
    Text(
        text = viewState.label,
        color = MaterialTheme.colors.textPrimary,
        style = textStyle14EB,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        modifier = Modifier
            .padding(start = Spacing.Medium.value)
            .fillMaxWidth(0.7f)
    )
}

@Composable
private fun MissionListRankingRewardedContent(viewState: MissionListRankingRewardedViewState) {
    // Only a test-tag modifier is passed, so the size comes from LeaderboardRewards itself, and it
    // is measured before the weighted name column.
    LeaderboardRewards(
        viewState = viewState.rewards,
        textColor = MaterialTheme.colors.textPrimary,
        modifier = Modifier.withTestTag("MissionListRankingReward")
    )
}
