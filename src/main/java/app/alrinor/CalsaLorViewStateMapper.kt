/*
 * Turns a domain market, imported as HotMarket, into the CalsaLorViewState that CalsaLorCard
 * draws. Each selection becomes a MarketSelectionViewState with formatted odds and a trend against
 * the same selection in the previous snapshot. The selection is marked selected when its id is
 * among the toggled ids, and is enabled or disabled by the force and live flags. A footer tag with
 * the bet count is added only when that count is positive.
 */
package app.alrinor

import app.format.OddsFormatter
import app.market.selection.MarketSelectionViewState
import app.markets.trends.OddsTypeConverter
import betting2.Visibility
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.odds.OddsContent
import com.jaldavex.tactics.odds.OddsShape
import com.jaldavex.tactics.odds.OddsSpecs
import com.jaldavex.tactics.odds.OddsState
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import app.bet.CalsaLor as HotMarket

class CalsaLorViewStateMapper(private val oddsTypeConverter: OddsTypeConverter) {
    fun toViewState(
        hotMarket: HotMarket,
        previousHotMarket: HotMarket?,
        toggledSelectionIds: List<String>,
        forceDisabled: Boolean = false,
        useLive: Boolean = false
    ): CalsaLorViewState {
        val marketName = hotMarket.name

        val selectionsViewStates = hotMarket.selections.map {
            // A selection counts as live only when the caller opts in with useLive and the
            // selection itself is live.
            val live: Boolean = useLive && it.oddsSelection.isLive
            // A selection is disabled when forceDisabled is set or it counts as live. For example,
            // useLive=true with a live selection gives live=true, so enabled is false. With
            // useLive=false the selection stays enabled unless forceDisabled is set.
            val enabled: Boolean = !forceDisabled && !live
            // The previous odds are found by matching oddsSelectionId. The value is null when
            // there is no previous market or no matching selection, and that null goes to
            // createTrend.
            val previousOddValue = previousHotMarket?.selections
                ?.find { previousSelection -> previousSelection.oddsSelectionId == it.oddsSelectionId }
                ?.oddsSelection?.odds
            MarketSelectionViewState(
                selectionId = it.oddsSelectionId,
                name = it.oddsSelectionName,
                oddsViewState = BettingOddsViewState(
                    enabled = enabled,
                    specs = OddsSpecs(
                        type = oddsTypeConverter.createTrend(it.oddsSelection.odds, previousOddValue, it.oddsSelection.isLive),
                        state = if (toggledSelectionIds.contains(it.oddsSelectionId.toString())) OddsState.SELECTED else OddsState.DEFAULT,
                        shape = OddsShape.LargeShape(
                            OddsContent.TextContent(
                                OddsFormatter.formatOdds(it.oddsSelection.odds)
                            )
                        )
                    )
                )
            )
        }
        // A betCount of 0 or below hides the footer. A count of 7 gives a small IMPORTANT tag with
        // the text "7".
        val footerViewState = if (hotMarket.betCount > 0) {
            Visibility.Visible(
                TagViewState(
                    text = hotMarket.betCount.toString(),
                    specs = TagSpecs(
                        type = TagVariant.IMPORTANT,
                        size = TagSize.SMALL
                    )
                )
            )
        } else {
            Visibility.Gone
        }
        return CalsaLorViewState(
            marketName,
            selectionsViewStates,
            footerViewState
        )
    }
}
