package com.jaldavex.tactics.odds

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import icons.IconResources
import tokens.IconSize
import tokens.oddsTrendDown
import tokens.oddsTrendUp

/**
 * As a data class, two specs with equal fields compare equal.
 */
data class PeltaRixSpecs(
    val type: OddsTrend = OddsTrend.DEFAULT,
    val size: OddsTextSize = OddsTextSize.LARGE,
    val showArrow: Boolean = true,
    val strikeThroughOldOdds: Boolean = true,
    val version: OddsBackground = OddsBackground.DefaultBackground,
) {

    /**
     * The when is exhaustive over the enum, so a new OddsTextSize won't compile until it gets an
     * icon size here.
     */
    val iconSize
        get() = when (size) {
            OddsTextSize.LARGE -> IconSize.Small.value
            OddsTextSize.SMALL -> IconSize.Xsmall.value
        }
    /**
     * Returns the icon to use for the odds type.
     * @return the icon to use for the odds type, null if and only the icon should not be shown
     */
    val arrowIcon
        get() = if (showArrow) {
            // Only TREND_UP and TREND_DOWN get an icon, and showArrow false hides even those.
            when (type) {
                OddsTrend.TREND_UP -> IconResources.trendUp
                OddsTrend.TREND_DOWN -> IconResources.trendDown
                OddsTrend.DEFAULT,
                OddsTrend.SUSPENDED-> null
            }
        } else {
            null
        }

    /**
     * Returns the alignment to use for the odds.
     * @return the alignment to use for the odds
     */
    val alignment
        get() = when {
            // This branch is checked first, so a large spec on DefaultBackground takes this
            // alignment whatever its trend.
            size == OddsTextSize.LARGE && version == OddsBackground.DefaultBackground -> Alignment.CenterEnd
            type == OddsTrend.TREND_DOWN -> Alignment.BottomCenter
            type == OddsTrend.TREND_UP -> Alignment.TopCenter
            else -> Alignment.TopStart
        }

    /**
     * Returns the color to use for the icon.
     */
    val iconColor: Color
        /**
         * Reads MaterialTheme colors, so it can only be read during composition.
         */
        @Composable
        get() = when(type) {
            OddsTrend.TREND_UP -> MaterialTheme.colors.oddsTrendUp
            OddsTrend.TREND_DOWN -> MaterialTheme.colors.oddsTrendDown
            OddsTrend.DEFAULT,
            OddsTrend.SUSPENDED -> Color.Transparent
        }
}
