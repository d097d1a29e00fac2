/*
 * Turns odds numbers and selection flags into a BettingOddsViewState for a betting button. Both
 * builders share the same enabled rule, trend type from OddsTypeConverter, selected or default
 * state and text formatting. createOddsViewState makes a labelled, aligned main shape with an
 * arrow flag and optional previous text. createSizedOddsViewState makes a small or large shape
 * with no label and no previous text.
 */
package app.markets.trends

import app.format.formatOddsWithEightDecimalsRoundingUpLimit
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.odds.OddsAlignment
import com.jaldavex.tactics.odds.OddsContent
import com.jaldavex.tactics.odds.OddsShape
import com.jaldavex.tactics.odds.OddsSpecs
import com.jaldavex.tactics.odds.OddsState

class OddsViewStateConverter(
    private val oddsTypeConverter: OddsTypeConverter
) {

    fun createOddsViewState(
        odds: Double,
        previousOdds: Double?,
        name: String,
        isDisabled: Boolean,
        isSuspended: Boolean,
        position: OddsAlignment,
        isSelected: Boolean,
        textOdds: Boolean = true,
        trendProgress: Int? = null,
        previousTextOdds: Double? = null
    ): BettingOddsViewState {
        val isOddsMoreThanOne = odds > 1.0
        // Disabled always wins; otherwise the button is enabled only if it is selected or its odds
        // exceed 1.0, e.g. odds 1.0 unselected gives disabled, while the same odds selected stays
        // enabled.
        val enabled = isDisabled.not() && (isSelected || isOddsMoreThanOne)
        return BettingOddsViewState(
            enabled = enabled,
            specs = OddsSpecs(
                type = oddsTypeConverter.createTrend(odds = odds, previousOdds = previousOdds, isSuspended = isSuspended),
                state = resolveState(isSelected = isSelected),
                shape = OddsShape.MainShape(
                    content = formatOdds(odds = odds, previousTextOdds = previousTextOdds, isOddsMoreThanOne = isOddsMoreThanOne),
                    label = name,
                    position = position
                ),
                showArrow = textOdds,
                trendProgress = trendProgress
            )
        )
    }

    fun createSizedOddsViewState(
        odds: Double,
        previousOdds: Double?,
        isDisabled: Boolean,
        isSuspended: Boolean,
        isSelected: Boolean,
        size: SelectionSize,
        trendProgress: Int?
    ): BettingOddsViewState {
        val isOddsMoreThanOne = odds > 1.0
        val enabled = isDisabled.not() && (isSelected || isOddsMoreThanOne)
        // Previous text is always null here, so sized shapes never carry a previous value.
        val oddsContent = formatOdds(
            odds = odds,
            previousTextOdds = null,
            isOddsMoreThanOne = isOddsMoreThanOne
        )
        return BettingOddsViewState(
            enabled = enabled,
            specs = OddsSpecs(
                type = oddsTypeConverter.createTrend(odds = odds, previousOdds = previousOdds, isSuspended = isSuspended),
                state = resolveState(isSelected = isSelected),
                shape = when (size) {
                    SelectionSize.Small -> OddsShape.SmallShape(oddsContent)
                    SelectionSize.Large -> OddsShape.LargeShape(oddsContent)
                },
                trendProgress = trendProgress
            )
        )
    }

    /**
     * Odds of 1.0 or below show as "-" rather than a number, but previous text is formatted
     * without that check, so it shows even when at or below 1.0.
     */
    private fun formatOdds(odds: Double, previousTextOdds: Double?, isOddsMoreThanOne: Boolean): OddsContent.TextContent {
        return OddsContent.TextContent(
            text = if (isOddsMoreThanOne) {
                odds.formatOddsWithEightDecimalsRoundingUpLimit()
            } else {
                "-"
            },
            previousText = previousTextOdds?.formatOddsWithEightDecimalsRoundingUpLimit()
        )
    }

    private fun resolveState(isSelected: Boolean): OddsState = if (isSelected) OddsState.SELECTED else OddsState.DEFAULT
}
