/*
 * Draws a shimmering loading placeholder at medium card height with large rounded corners, for use
 * as a lazy list item.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.text.style.Radius
import eventcard.ui.MediumCardHeight
import eventcard.ui.Shimmer
import ui.shape.ScoreboardThemeColors

// Loading placeholder item of the popular bets list
internal class PopularBetsSpacerContent(private val modifier: Modifier) {
    @Composable
    fun renderSpacer(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // The caller's modifier comes before the height and clip, so its own settings apply first.
        Shimmer(
            isVisible = true,
            modifier = modifier
                .height(MediumCardHeight)
                .clip(ScoreboardThemeColors.shape(Radius.Large.toDp())),
        )
    }
}
