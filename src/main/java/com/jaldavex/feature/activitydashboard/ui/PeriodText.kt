/*
 * Shows a period label row with a calendar icon, or a fixed-size shimmer while the state is
 * loading. The loaded state must carry a TextResource, which is resolved to a string and drawn in
 * the secondary text color beside the icon.
 */
package com.jaldavex.feature.activitydashboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.textSecondary
import icons.IconResources
import betting2.TextResource
import compose.text.stringResource

@Composable
internal fun PeriodText(state: LoadState, modifier: Modifier = Modifier) = when (state) {
    is LoadState.Loading -> ActivityDashboardHorizontalShimmeringBox(Radius.Medium, modifier.size(110.dp, 20.dp))
    is LoadState.Loaded<*> -> Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null description keeps the icon out of accessibility, and an Unspecified tint draws
        // the icon in its own colors.
        Icon(
            painter = painterResource(IconResources.calendar),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Spacer(Modifier.width(Spacing.Xsmall.sp))
        // The data must be a TextResource, such as the one FrequencyLabelMapper.toLabel returns;
        // any other type throws ClassCastException here.
        Text(
            text = (state.data as TextResource).stringResource(),
            style = TextStyles.s14b,
            color = MaterialTheme.colors.textSecondary,
        )
    }
}
