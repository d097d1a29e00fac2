/*
 * Bundles an odds cell's trend, state, shape and arrow flag into one immutable value, and works
 * out its layout and colours again on every read. Layout values depend on the shape: MainShape
 * gets a variable size, a bottom-end arrow, extra-small spacing and small padding, while
 * SmallShape and LargeShape use fixed sizes. The colour getters are composable because they read
 * MaterialTheme.colors. They choose by trend first, and look at state only for DEFAULT and
 * SUSPENDED.
 */
package com.jaldavex.tactics.odds

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import style.Padding
import app.text.style.Spacing
import style.oddsContainerPressed
import style.oddsDefaultSelectedTextState
import style.oddsDefaultState
import style.oddsDefaultTextState
import style.oddsError
import style.oddsLineThroughState
import style.oddsOnError
import style.oddsSelectedState
import style.oddsSelectedTextState
import style.onSuccess
import style.success
import androidx.compose.ui.unit.Dp
import app.text.style.IconSize

/**
 * With all defaults, OddsSpecs() is a LargeShape with EmptyContent and the arrow on, which still
 * shows no trend because the content is not text.
 */
data class OddsSpecs(
    val type: OddsTrend = OddsTrend.DEFAULT,
    val state: OddsState = OddsState.DEFAULT,
    val shape: OddsShape = OddsShape.LargeShape(OddsContent.EmptyContent),
    val showArrow: Boolean = true,
    val trendProgress: Int? = null,
) {
    /**
     * Trend arrows need showArrow and Text content, so IconContent, EmptyContent or LoaderContent never show a trend.
     */
    val isTrendUp: Boolean get() = showArrow && shape.content is OddsContent.TextContent && type == OddsTrend.TREND_UP
    /**
     * type holds one trend, so isTrendUp and isTrendDown are never both true.
     */
    val isTrendDown: Boolean get() = showArrow && shape.content is OddsContent.TextContent && type == OddsTrend.TREND_DOWN

    /**
     * True only for SELECTED with DEFAULT or SUSPENDED; for example, SELECTED with TREND_UP gives
     * false, and its colours follow the trend instead.
     */
    val isSelectedAvailable get() = state == OddsState.SELECTED && type in listOf(OddsTrend.DEFAULT, OddsTrend.SUSPENDED)

    /**
     * hasFixedSize and hasVariableSize are always opposite, and they split only on MainShape.
     */
    val hasFixedSize get() = shape !is OddsShape.MainShape
    val hasVariableSize get() = shape is OddsShape.MainShape

    /**
     * Throws for MainShape, so read it only when hasFixedSize is true.
     */
    val baseSize
        get() = when (shape) {
            is OddsShape.SmallShape -> Dp(40f)
            is OddsShape.LargeShape -> Dp(40f)
            is OddsShape.MainShape -> error("Main shape has variable size")
        }

    /**
     * SmallShape is 52 and LargeShape 76; throws for MainShape.
     */
    val shapeSize
        get() = when (shape) {
            is OddsShape.SmallShape -> Dp(52f)
            is OddsShape.LargeShape -> Dp(76f)
            is OddsShape.MainShape -> error("Main shape has variable size")
        }
    val arrowAlignment: Alignment
        get() = when {
            // MainShape is checked first, so its alignment ignores the trend type.
            shape is OddsShape.MainShape -> Alignment.BottomEnd
            // These branches read type directly, not isTrendUp or isTrendDown, so the arrow
            // position follows the trend even when showArrow is false or the content is not text.
            type == OddsTrend.TREND_DOWN -> Alignment.BottomCenter
            type == OddsTrend.TREND_UP -> Alignment.TopCenter
            else -> Alignment.TopStart
        }

    val spacing: Dp
        get() = when {
            shape is OddsShape.MainShape -> Spacing.Xxsmall.value
            else -> Dp(0f)
        }

    /**
     * .value applies to whichever Padding the when picks, which gives Xsmall for SmallShape and
     * LargeShape.
     */
    val padding: Dp
        get() = when {
            shape is OddsShape.MainShape -> Padding.Small
            else -> Padding.Xsmall
        }.value

    /** The trend arrow is drawn with the smallest icon size. */
    val arrowSize: Dp get() = IconSize.Xsmall.value

    /** Suspended odds cannot be picked. */
    val enabled: Boolean get() = type != OddsTrend.SUSPENDED

    /** While a trend shows, the odds it replaced are shown beside the new ones. */
    val showPreviousText: Boolean get() = isTrendUp || isTrendDown

    /**
     * Trend colours override state, so a pressed or selected cell with TREND_UP still uses
     * success; SUSPENDED shares DEFAULT's colours and differs only through enabled.
     */
    @Composable
    fun getBackgroundColor() = when (type) {
        OddsTrend.SUSPENDED, OddsTrend.DEFAULT -> when (state) {
            OddsState.DEFAULT -> MaterialTheme.colors.oddsDefaultState
            OddsState.PRESSED -> MaterialTheme.colors.oddsContainerPressed
            OddsState.SELECTED -> MaterialTheme.colors.oddsSelectedState
        }

        OddsTrend.TREND_UP -> MaterialTheme.colors.success
        OddsTrend.TREND_DOWN -> MaterialTheme.colors.oddsError
    }

    @Composable
    fun getTextColor() = when (type) {
        OddsTrend.SUSPENDED, OddsTrend.DEFAULT -> when (state) {
            // Pressing changes only the background, since PRESSED text keeps the default colour.
            OddsState.DEFAULT, OddsState.PRESSED -> MaterialTheme.colors.oddsDefaultTextState
            OddsState.SELECTED -> MaterialTheme.colors.oddsSelectedTextState
        }

        OddsTrend.TREND_UP -> MaterialTheme.colors.onSuccess
        OddsTrend.TREND_DOWN -> MaterialTheme.colors.oddsOnError
    }

    @Composable
    fun getLineThroughTextColor() = when (type) {
        OddsTrend.SUSPENDED, OddsTrend.DEFAULT -> when (state) {
            // A selected cell uses oddsLineThroughState, the same colour every trending cell gets
            // below.
            OddsState.DEFAULT, OddsState.PRESSED -> MaterialTheme.colors.oddsDefaultSelectedTextState
            OddsState.SELECTED -> MaterialTheme.colors.oddsLineThroughState
        }

        OddsTrend.TREND_UP, OddsTrend.TREND_DOWN -> MaterialTheme.colors.oddsLineThroughState
    }
}
