/*
 * Draws a fixed loading placeholder as a vertical stack of shimmer blocks over the detail footer
 * background color. From top to bottom it shows a row of three wide blocks, a row of five rounded
 * pills, a full-width 440 dp block, a second row of five narrower pills and a list of five event
 * card shimmers. Each private LazyListScope extension fills one lazy row or column, and all counts
 * and sizes are constants.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import eventcard.ui.ShimmerPlaceholder
import eventcard.ui.EventCardShimmer
import eventcard.ui.SmallCardHeight
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.primaryDetailBackgroundFooterColor

@Composable
internal fun EvleZaShimmer(modifier: Modifier) {
    Column(
        modifier = modifier.background(MaterialTheme.colors.primaryDetailBackgroundFooterColor),
        verticalArrangement = Arrangement.spacedBy(Spacing.Space300.value),
    ) {
        // Unlike the rows below it, this row has no horizontal content padding, so its blocks
        // start flush at the edge.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(Spacing.Space200.value)
        ) { buildLargeRow() }
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(Spacing.Space200.value),
            contentPadding = PaddingValues(horizontal = Spacing.Space300.value)
        ) { buildSmallRow() }
        ShimmerPlaceholder(modifier = Modifier
            .fillMaxWidth()
            .height(440.dp)
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(Spacing.Space200.value),
            contentPadding = PaddingValues(horizontal = Spacing.Space300.value)
        ) { buildMediumRow() }
        LazyColumn(
            contentPadding = PaddingValues(horizontal = Spacing.Space300.value)
        ) { buildDividerColumn() }
    }
}

/**
 * Three square-cornered blocks of 140 by 48 dp each.
 */
private fun LazyListScope.buildLargeRow() = items(3){
    ShimmerPlaceholder(
        modifier = Modifier
            .width(140.dp)
            .height(48.dp)
    )
}

/**
 * Five pills of 92 by 36 dp, clipped to Radius600 corners.
 */
private fun LazyListScope.buildSmallRow() = items(5){
    ShimmerPlaceholder(modifier = Modifier
        .width(92.dp)
        .height(36.dp)
        .clip(RoundedCornerShape(Radius.Radius600.value)))
}


/**
 * Same pill shape as the small row but 72 dp wide.
 */
private fun LazyListScope.buildMediumRow() = items(5){
    ShimmerPlaceholder(
        modifier = Modifier
            .width(72.dp)
            .height(36.dp)
            .clip(RoundedCornerShape(Radius.Radius600.value))
    )
}


/**
 * Five text-only card shimmers with no thumbnail, each filling the padded width at SmallCardHeight
 * with Radius400 corners.
 */
private fun LazyListScope.buildDividerColumn() = items(5){
    EventCardShimmer(
        withThumbnail = false,
        modifier = Modifier
            .fillMaxWidth()
            .height(SmallCardHeight)
            .clip(RoundedCornerShape(Radius.Radius400.value))
    )
}
