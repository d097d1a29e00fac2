/*
 * Describes the look of one odds tag: its variant, trend, size, live flag and arrow and multi-plus
 * options. From these it works out whether a large up or down arrow applies, and which theme
 * colours fill the background and the text. The colour getters are @Composable because they read
 * MaterialTheme.colors, so they can only be read during composition.
 */
package com.jaldavex.tactics.odds

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.bettingTagAlt1BackgroundDisabled
import theme.bettingTagAlt2BackgroundSuspended
import theme.bettingTagBackgroundDefault
import theme.bettingTagDefaultBackgroundNormal
import theme.bettingTagDefaultBackgroundUp
import theme.bettingTagDefaultForegroundDefault
import theme.bettingTagDefaultForegroundLive
import theme.bettingTagDefaultForegroundNormal
import theme.bettingTagDefaultForegroundUp

data class BettingTagSpec(
    val version: OddsVariant = OddsVariant.DEF,
    val type: OddsTrend = OddsTrend.DEFAULT,
    val size: OddsSize = OddsSize.LARGE,
    val isLive: Boolean = false,
    val showArrow: Boolean = true,
    val isMultiPlus: Boolean = false
) {
    /**
     * True only when arrows are enabled, the size is LARGE and the trend is down; the up check
     * below uses the same test for an upward trend.
     */
    val isLargeTrendDownArrow
        get() =
            showArrow && size == OddsSize.LARGE && type == OddsTrend.TREND_DOWN

    val isLargeTrendUpArrow
        get() =
            showArrow && size == OddsSize.LARGE && type == OddsTrend.TREND_UP

    val backgroundColor: Color
        @Composable
        get() = when (type) {
            // DEFAULT and SUSPENDED share one background, whatever the variant or live flag; only
            // the two trends vary.
            OddsTrend.DEFAULT, OddsTrend.SUSPENDED -> MaterialTheme.colors.bettingTagBackgroundDefault
            OddsTrend.TREND_DOWN -> when (version) {
                // With DEF, a falling live tag gets the suspended colour and a falling non-live
                // tag gets the disabled colour.
                OddsVariant.DEF -> if (isLive) MaterialTheme.colors.bettingTagAlt2BackgroundSuspended else MaterialTheme.colors.bettingTagAlt1BackgroundDisabled
                // ALT ignores isLive, so it always matches the live DEF colour.
                OddsVariant.ALT -> MaterialTheme.colors.bettingTagAlt2BackgroundSuspended
            }

            OddsTrend.TREND_UP -> when (version) {
                OddsVariant.DEF -> if (isLive) MaterialTheme.colors.bettingTagDefaultBackgroundUp else MaterialTheme.colors.bettingTagDefaultBackgroundNormal
                OddsVariant.ALT -> MaterialTheme.colors.bettingTagDefaultBackgroundUp
            }
        }

    val textColor: Color
        @Composable
        get() = when (type) {
            OddsTrend.DEFAULT, OddsTrend.SUSPENDED ->
                MaterialTheme.colors.bettingTagDefaultForegroundDefault

            // As with the background, DEF switches on isLive while ALT always uses the live
            // foreground.
            OddsTrend.TREND_DOWN -> when (version) {
                OddsVariant.DEF -> if (isLive) MaterialTheme.colors.bettingTagDefaultForegroundLive else MaterialTheme.colors.bettingTagDefaultForegroundNormal
                OddsVariant.ALT -> MaterialTheme.colors.bettingTagDefaultForegroundLive
            }

            OddsTrend.TREND_UP -> when (version) {
                OddsVariant.DEF -> if (isLive) MaterialTheme.colors.bettingTagDefaultForegroundLive else MaterialTheme.colors.bettingTagDefaultForegroundUp
                OddsVariant.ALT -> MaterialTheme.colors.bettingTagDefaultForegroundLive
            }
        }
}
