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
import unit.Dimens

internal data class OddsSpecs(
    val type: OddsTrend = OddsTrend.DEFAULT,
    val state: OddsState = OddsState.DEFAULT,
    val shape: OddsShape = OddsShape.Large(OddsContent.Empty),
    val showArrow: Boolean = true,
    val trendProgress: Int? = null,
) {
    /**
     * Trend arrows need showArrow and Text content, so Icon, Empty or Loader never show a trend.
     */
    val isTrendUp: Boolean get() = showArrow && shape.content is OddsContent.Text && type == OddsTrend.TREND_UP
    val isTrendDown: Boolean get() = showArrow && shape.content is OddsContent.Text && type == OddsTrend.TREND_DOWN

    /**
     * Selection counts only for DEFAULT or SUSPENDED; a trend type overrides it.
     */
    val isSelectedAvailable get() = state == OddsState.SELECTED && type in listOf(OddsTrend.DEFAULT, OddsTrend.SUSPENDED)

    /**
     * Exactly one of hasFixedSize and hasVariableSize is true; check it before reading baseSize or
     * shapeSize.
     */
    val hasFixedSize get() = shape !is OddsShape.Main
    val hasVariableSize get() = shape is OddsShape.Main

    /**
     * Throws for Main, so read it only when hasFixedSize is true.
     */
    val baseSize
        get() = when (shape) {
            is OddsShape.Small -> Dimens(40f)
            is OddsShape.Large -> Dimens(40f)
            is OddsShape.Main -> error("Main shape has variable size")
        }

    /**
     * Small is 52 and Large 76; throws for Main.
     */
    val shapeSize
        get() = when (shape) {
            is OddsShape.Small -> Dimens(52f)
            is OddsShape.Large -> Dimens(76f)
            is OddsShape.Main -> error("Main shape has variable size")
        }
    val arrowAlignment: Alignment
        get() = when {
            // Main is checked first, so its alignment ignores the trend type.
            shape is OddsShape.Main -> Alignment.c()
            type == OddsTrend.TREND_DOWN -> Alignment.b()
            type == OddsTrend.TREND_UP -> Alignment.m()
            else -> Alignment.o()
        }

    val spacing: Dimens
        get() = when {
            shape is OddsShape.Main -> Spacing.Xxsmall.value
            else -> Dimens(0f)
        }

    val padding: Dimens
        get() = when {
            shape is OddsShape.Main -> Padding.Small
            else -> Padding.Xsmall
        }.value

    @Composable
    fun getBackgroundColor() = when (type) {
        OddsTrend.SUSPENDED, OddsTrend.DEFAULT -> when (state) {
            OddsState.DEFAULT -> MaterialTheme.a().oddsDefaultState
            OddsState.PRESSED -> MaterialTheme.a().oddsContainerPressed
            OddsState.SELECTED -> MaterialTheme.a().oddsSelectedState
        }

        OddsTrend.TREND_UP -> MaterialTheme.a().success
        OddsTrend.TREND_DOWN -> MaterialTheme.a().oddsError
    }

    @Composable
    fun getTextColor() = when (type) {
        OddsTrend.SUSPENDED, OddsTrend.DEFAULT -> when (state) {
            OddsState.DEFAULT, OddsState.PRESSED -> MaterialTheme.a().oddsDefaultTextState
            OddsState.SELECTED -> MaterialTheme.a().oddsSelectedTextState
        }

        OddsTrend.TREND_UP -> MaterialTheme.a().onSuccess
        OddsTrend.TREND_DOWN -> MaterialTheme.a().oddsOnError
    }

    @Composable
    fun getLineThroughTextColor() = when (type) {
        OddsTrend.SUSPENDED, OddsTrend.DEFAULT -> when (state) {
            OddsState.DEFAULT, OddsState.PRESSED -> MaterialTheme.a().oddsDefaultSelectedTextState
            OddsState.SELECTED -> MaterialTheme.a().oddsLineThroughState
        }

        OddsTrend.TREND_UP, OddsTrend.TREND_DOWN -> MaterialTheme.a().oddsLineThroughState
    }
}
