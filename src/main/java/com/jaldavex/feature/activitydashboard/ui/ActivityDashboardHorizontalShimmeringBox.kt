/*
 * Draws a rounded placeholder box that shimmers horizontally, used by the dashboard's loading
 * states; the caller sets the corner radius and, through the modifier, the box size.
 */
package com.jaldavex.feature.activitydashboard.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.style.Radius
import designsystem.backgroundLevel2
import designsystem.backgroundLevel4
import designsystem.backgroundLevel5
import compose.shimmer.HorizontalShimmering

@Composable
internal fun ActivityDashboardHorizontalShimmeringBox(cornerRadius: Radius, modifier: Modifier = Modifier) {
    // The gradient runs level 5, level 4, level 5 over a level 2 base, so the middle band is
    // framed by the same shade at both ends.
    HorizontalShimmering(
        modifier = modifier,
        color = MaterialTheme.colors.backgroundLevel2,
        list = listOf(
            MaterialTheme.colors.backgroundLevel5,
            MaterialTheme.colors.backgroundLevel4,
            MaterialTheme.colors.backgroundLevel5,
        ),
        shape = RoundedCornerShape(cornerRadius.value),
    )
}
