/*
 * Holds one shared composable lambda that draws three rows of rounded, loader-coloured boxes
 * inside a column. The first row puts a wide bar and a small bar at opposite ends. The second
 * centres three boxes between two weighted spacers. The third splits the full width into three
 * equal padded bars.
 */
package com.jaldavex.offer.match.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import loader.loaderColor
import app.text.style.Radius
import app.text.style.Spacing

object MatchHeaderSingletons {
    // Placeholder rows shown while the match header is loading
    val loaderContent: @Composable ColumnScope.() -> Unit = {
        val bgColor = MaterialTheme.colors.loaderColor()
        val shape = RoundedCornerShape(Radius.Medium.value)

        val background = Modifier
            .background(bgColor, shape)

        Row(modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            // Reuses the shared background modifier, so every box here gets the same colour and
            // corner shape before its own width and height are chained on.
            Box(modifier = background
                .width(200.dp)
                .height(20.dp))
            // The weighted spacer takes all leftover width, which pushes the 36 dp box to the
            // right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Box(modifier = background
                .width(36.dp)
                .height(20.dp))
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.Small.value),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
            verticalAlignment = Alignment.CenterVertically) {
            // Equal-weight spacers on both sides centre the three boxes, and spacedBy inserts the
            // Xsmall gap between every pair of adjacent children, spacers included.
            Spacer(modifier = Modifier.weight(1f))
            Box(modifier = background
                .width(100.dp)
                .height(32.dp))
            Box(modifier = background
                .width(36.dp)
                .height(20.dp))
            Box(modifier = background
                .width(100.dp)
                .height(32.dp))
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            // Padding comes before background, so the colour fills only the inner area and the
            // Xlarge horizontal padding leaves visible gaps between the three equally weighted
            // bars.
            Box(modifier = Modifier
                .padding(horizontal = Spacing.Xlarge.value)
                .background(bgColor, shape)
                .weight(1f)
                .height(40.dp))

            Box(modifier = Modifier
                .padding(horizontal = Spacing.Xlarge.value)
                .background(bgColor, shape)
                .weight(1f)
                .height(40.dp))

            Box(modifier = Modifier
                .padding(horizontal = Spacing.Xlarge.value)
                .background(bgColor, shape)
                .weight(1f)
                .height(40.dp))
        }
    }
}
