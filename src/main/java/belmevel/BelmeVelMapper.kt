/*
 * Builds the expand toggle's view state and trims item lists so they agree with it. A list counts
 * as expandable only when it has more than four items. Expansion is looked up by market id, expand
 * type and an isExpand of true together, so createViewState and filterItems should get the same
 * list, market and type.
 */
package belmevel

import jalvedor.model.MarketGroup

class BelmeVelMapper {
    fun createViewState(
        list: List<Any>,
        market: MarketGroup,
        expandedList: List<MarketExpandedData>,
        type: MarketExpandType = MarketExpandType.NONE,
        bottomSeparatorVisible: Boolean = false,
        bottomRoundedCorner: Boolean = false
    ): BelmeVelViewState {
        var expandedData: MarketExpandedData? = null
        // A list of four or fewer items gets no toggle, and expandedData stays null.
        if (exceedsThreshold(list)) {
            expandedData = MarketExpandedData(
                market.id,
                isExpanded(expandedList, market, type),
                type
            )
        }
        // isExpandable is true only when the threshold was passed; otherwise a default, collapsed
        // MarketExpandedData fills the slot.
        return BelmeVelViewState(
            bottomSeparatorVisible,
            bottomRoundedCorner,
            expandedData != null,
            expandedData ?: MarketExpandedData()
        )
    }

    fun <T> filterItems(
        list: List<T>,
        market: MarketGroup,
        expandedList: List<MarketExpandedData>,
        type: MarketExpandType = MarketExpandType.NONE
    ): List<T> {
        // Collapsed lists show only the first three items, unless there are exactly four
        return list.filterIndexed { index, element ->
            isExpanded(expandedList, market, type) || index < 3 || list.size == 4
        }
    }

    private fun exceedsThreshold(list: List<Any>): Boolean = list.size > 4

    private fun isExpanded(
        list: List<MarketExpandedData>,
        market: MarketGroup,
        type: MarketExpandType
    ): Boolean {
        // Only an entry with the same id and type and isExpand true counts, so a stored collapsed
        // entry reads as not expanded.
        return list?.find {
            it.id == market.id && it.isExpand && it.type == type
        } != null
    }

    private companion object
}
