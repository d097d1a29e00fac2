/*
 * Draws a 64 dp probability row with the chance text at the start and the rewards at the end. An
 * optional separator line sits along the bottom edge.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState
import com.jaldavex.tactics.separators.Separator
import rewards.RewardsContent
import compose.text.stringResource
import theme.textStyle22Ba
import theme.whiteColor

/**
 * Alignment.BottomCenter has no effect on the Row, which fills the whole box. It only places the
 * Separator, drawn after the Row and so on top of it, along the bottom.
 */
@Composable
fun NorvaLioBottomSheetProbability(
    viewState: NorvaLioItemViewState.ProbabilityViewState,
    modifier: Modifier = Modifier,
    showSeparator: Boolean = true
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .height(64.dp),
    contentAlignment = Alignment.BottomCenter
) {
    // SpaceBetween pushes the two children to opposite ends.
    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(viewState.chance),
            color = MaterialTheme.colors.whiteColor,
            style = textStyle22Ba
        )
        RewardsContent(rewards = viewState.rewards, textColor = MaterialTheme.colors.whiteColor)
    }
    // showSeparator defaults to true, so callers pass false to leave the line out.
    if (showSeparator) Separator()
}
