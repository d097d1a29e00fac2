/*
 * Renders an amount block as a column that shows either two shimmer boxes or the amount and its
 * description. The choice depends on whether the given LoadState is still loading or already holds
 * an amount view state.
 */
package com.jaldavex.feature.activitydashboard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.textDefault
import designsystem.textSecondary
import compose.text.stringResource

@Composable
internal fun AmountText(modifier: Modifier = Modifier, state: LoadState, style: TextStyle) = Column(
    modifier = modifier,
) {
    when (state) {
        is LoadState.Loading -> Loading()
        is LoadState.Loaded<*> -> Content(state.data as ActivityDashboardAmountViewState, style)
    }
}

/**
 * Both Texts are emitted into the caller's Column, so the description stacks directly under the
 * amount.
 */
@Composable
private fun Content(data: ActivityDashboardAmountViewState, style: TextStyle) {
    Text(
        text = data.amount,
        style = style,
        color = MaterialTheme.colors.textDefault,
    )
    Text(
        text = data.description.stringResource(),
        style = TextStyles.s14b,
        color = MaterialTheme.colors.textSecondary,
    )
}

@Composable
private fun Loading() {
    // The 84 by 34 dp box takes the place of the amount line and the 170 by 20 dp box the
    // description line, with the same Xsmall gap between them.
    ActivityDashboardHorizontalShimmeringBox(Radius.Medium, Modifier.size(84.dp, 34.dp))
    Spacer(Modifier.height(Spacing.Xsmall.sp))
    ActivityDashboardHorizontalShimmeringBox(Radius.Medium, Modifier.size(170.dp, 20.dp))
}
