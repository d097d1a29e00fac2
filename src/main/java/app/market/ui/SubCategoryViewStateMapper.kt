/*
 * Turns a list of sub-categories into one flat list of MarketListItem entries. toViewStates pairs
 * each MarketGroup with its sub-category id and dispatches on the group's subtype to one of four
 * private builders. Each builder may return null to drop a market that has nothing to show. For
 * each market, the earlier version is looked up in previousMarkets by id within one subtype, then
 * passed with the shared toggled, expanded and selection state to one of the injected converters.
 * Every banner view state comes from the welnoDex converter.
 */
package app.market.ui

import app.market.selection.MarketsViewStateConverter
import app.markets.MarketTextStyle
import app.odds.market.MarketViewStateMapper
import jalvedor.model.JalvedorLayout
import jalvedor.model.MarketGroup
import jalvedor.model.SubCategory
import betting2.TextResource
import betting2.Visibility
import welnodex.WelnoDexViewStateMapper
import belmevel.MarketExpandedData
import app.market.ui.MarketListItem.MarketListItemContent.GroupedContent
import app.market.ui.MarketListItem.MarketListItemContent.SingleContent
import app.market.ui.MarketListItem.MarketListItemContent.SliderContent

/**
 * Keeps only the four converters in private vals and no other state; everything that varies per
 * call arrives through toViewStates.
 */
class SubCategoryViewStateMapper(
    private val singleMarketViewStateConverter: MarketsViewStateConverter,
    private val groupedMarketViewStateConverter: MarketViewStateMapper,
    private val sliderMarketViewStateConverter: market.selection.viewstate.MarketViewStateMapper,
    private val welnoDexViewStateConverter: WelnoDexViewStateMapper,
) {

    /**
     * The defaults leave the optional state empty or off. toggledSelectionIds are Long here, but
     * every converter receives them as strings, so 42 becomes "42".
     */
    fun toViewStates(
        subCategories: List<SubCategory>,
        previousMarkets: List<MarketGroup>,
        toggledSelectionIds: List<Long>,
        expandedList: List<MarketExpandedData>,
        groupMarketSelectedIds: Iterable<Long> = listOf(),
        isExpanded: Boolean = false,
        isSuspendedVisible: Boolean = false,
        sliderMarketSelectedIndexes: List<Pair<Long, Int>> = emptyList(),
        showSupersub: Boolean = false,
    ): List<MarketListItem> {
        // Output keeps sub-category order, then market order, and mapNotNull removes null results
        // without leaving gaps. Because the when below has no else branch, a new MarketGroup
        // subtype needs its own branch.
        return subCategories.flatMap { subCategory ->
            val subCategoryId = subCategory.id ?: "undefined"
            // Entries that are not MarketGroup are dropped here without any error.
            subCategory.markets.filterIsInstance<MarketGroup>().map { subCategoryId to it }
        }
            .mapNotNull { (subCategoryId, market) ->
                when (market) {
                    is MarketGroup.Single -> {
                        toSingleViewState(
                            market = market,
                            previousMarket = previousMarkets.filterIsInstance<MarketGroup.Single>()
                                .firstOrNull { it.id == market.id },
                            toggledSelections = toggledSelectionIds,
                            expandedList = expandedList,
                            subCategoryId = subCategoryId,
                            isExpanded = isExpanded,
                            isSuspendedVisible = isSuspendedVisible,
                            showSupersub = showSupersub
                        )
                    }
                    is MarketGroup.Group -> {
                        // A group holding only one sub-market is shown as a single market
                        if (market.subMarkets.orEmpty().size == 1) {
                            // The size check guarantees exactly one sub-market, so lastOrNull
                            // returns that sub-market, and toSingleMarket combines it with the
                            // group.
                            val singleMarket =
                                ButtonsViewStateConverter.toSingleMarket(market, market.subMarkets?.lastOrNull())
                            // The earlier version is searched among previous Single markets using
                            // the group's id, so it is found only if a previous Single carries
                            // that id.
                            toSingleViewState(
                                market = singleMarket,
                                previousMarket = previousMarkets.filterIsInstance<MarketGroup.Single>()
                                    .firstOrNull { it.id == market.id },
                                toggledSelections = toggledSelectionIds,
                                expandedList = expandedList,
                                subCategoryId = subCategoryId,
                                isExpanded = isExpanded,
                                isSuspendedVisible = isSuspendedVisible,
                                showSupersub = showSupersub
                            )
                        } else {
                            // This branch is also reached for null or empty subMarkets, because
                            // orEmpty gives size 0; toGroupedViewState then returns null and no
                            // item is produced.
                            toGroupedViewState(
                                group = market,
                                previousGroup = previousMarkets.filterIsInstance<MarketGroup.Group>()
                                    .firstOrNull { it.id == market.id },
                                toggledSelections = toggledSelectionIds,
                                expandedList = expandedList,
                                subCategoryId = subCategoryId,
                                isExpanded = isExpanded
                            )
                        }
                    }
                    is MarketGroup.Slider -> toSliderViewState(
                        market = market,
                        previousMarket = previousMarkets.filterIsInstance<MarketGroup.Slider>()
                            .firstOrNull { it.id == market.id },
                        toggledSelections = toggledSelectionIds,
                        expandedList = expandedList,
                        sliderMarketSelectedIndexes = sliderMarketSelectedIndexes,
                        subCategoryId = subCategoryId,
                        isExpanded = isExpanded,
                    )
                    is MarketGroup.Tabs -> toBannerViewState(
                        group = market,
                        previousGroup = previousMarkets.filterIsInstance<MarketGroup.Tabs>()
                            .firstOrNull { it.id == market.id },
                        toggledSelections = toggledSelectionIds,
                        expandedList = expandedList,
                        groupMarketSelectedIds = groupMarketSelectedIds,
                        isExpanded = isExpanded,
                        subCategoryId = subCategoryId,
                    )
                }
            }
    }

    /**
     * Keeps a group only when its sub-markets exist, at least one is not suspended and at least
     * one has selections. These may be different sub-markets: a suspended one with selections plus
     * an active one without selections still passes.
     */
    private fun toGroupedViewState(
        group: MarketGroup.Group,
        previousGroup: MarketGroup.Group?,
        toggledSelections: List<Long>,
        expandedList: List<MarketExpandedData>,
        subCategoryId: String,
        isExpanded: Boolean,
    ): MarketListItem? {
        val hasSubMarkets = group.subMarkets != null
        // The == true turns a null result from ?.any into false.
        val hasAtLeastOneActive = group.subMarkets?.any { it.isSuspended.not() } == true
        val hasSelections = group.subMarkets?.any { it.rowSelectionsLayout.selections.isNotEmpty() } == true
        if (hasSubMarkets && hasAtLeastOneActive && hasSelections) {
            val bannerViewState = welnoDexViewStateConverter.toViewState(group.formattedName, group)
            // isSuspendedVisible and showSupersub are not used on this path; isExpanded is passed
            // as the disabled flag.
            val marketViewState = groupedMarketViewStateConverter.toMarketViewState(
                market = group,
                expandedMarket = previousGroup,
                expandedList = expandedList,
                toggledSelectionIds = toggledSelections.map { it.toString() },
                disabled = isExpanded,
            )
            return GroupedContent(
                id = group.id,
                subCategoryId = subCategoryId,
                welnoDexViewState = bannerViewState,
                marketContentViewState = marketViewState,
            )
        } else {
            return null
        }
    }

    /**
     * Returns null when the layout has nothing to show. Otherwise it builds the supersub label,
     * the banner and the market content and wraps them in SingleContent keyed by the market's id.
     */
    private fun toSingleViewState(
        market: MarketGroup.Single,
        previousMarket: MarketGroup.Single?,
        toggledSelections: List<Long>,
        expandedList: List<MarketExpandedData>,
        subCategoryId: String,
        isExpanded: Boolean,
        isSuspendedVisible: Boolean,
        showSupersub: Boolean
    ): MarketListItem? {
        // SplitCard is judged by its selections and every other layout by its rows. Only the outer
        // list's emptiness is checked. The when has no else branch, so a new JalvedorLayout kind
        // must be added here.
        val hasNoSelections = when (val layout = market.rowSelectionsLayout) {
            is JalvedorLayout.Three -> layout.rows.isEmpty()
            is JalvedorLayout.Single -> layout.rows.isEmpty()
            is JalvedorLayout.SplitCard -> layout.selections.isEmpty()
            is JalvedorLayout.SpacedBlocks -> layout.rows.isEmpty()
            is JalvedorLayout.Two -> layout.rows.isEmpty()
        }
        if (hasNoSelections) {
            return null
        } else {
            // The label is visible only when a duration exists and the caller enabled supersub;
            // the duration is the only format argument of the SUPERSUB_DURATION text.
            val supersubViewState =
                if (market.superSubDuration != null && showSupersub) {
                    Visibility.Visible(
                        TextResource.SingularText(
                            id = MarketTextStyle.SUPERSUB_DURATION,
                            formatArgs = listOf(market.superSubDuration)
                        )
                    )
                } else {
                    Visibility.Gone
                }
            val bannerViewState =
                welnoDexViewStateConverter.toViewState(market.formattedName, market)
            // isSuspendedVisible reaches a converter only here, as hasUpdate; isExpanded becomes
            // isDisabled.
            val marketViewState =
                singleMarketViewStateConverter.convert(
                    market = market,
                    parentMarket = previousMarket,
                    expandedList = expandedList,
                    toggledSelectionIds = toggledSelections.map { it.toString() },
                    isDisabled = isExpanded,
                    hasUpdate = isSuspendedVisible
                )
            return SingleContent(
                id = market.id,
                subCategoryId = subCategoryId,
                supersubViewState = supersubViewState,
                welnoDexViewState = bannerViewState,
                marketContentViewState = marketViewState,
            )
        }
    }

    /**
     * Drops a slider that has no slider markets. The banner uses name rather than formattedName,
     * the whole list of (id, index) pairs goes to the converter unfiltered, and isExpanded is
     * passed as isLive.
     */
    private fun toSliderViewState(
        market: MarketGroup.Slider,
        previousMarket: MarketGroup.Slider?,
        toggledSelections: List<Long>,
        expandedList: List<MarketExpandedData>,
        sliderMarketSelectedIndexes: List<Pair<Long, Int>>,
        subCategoryId: String,
        isExpanded: Boolean,
    ): MarketListItem? {
        val hasMarkets = market.sliderMarkets.isNotEmpty()
        return if (hasMarkets) {
            val bannerViewState = welnoDexViewStateConverter.toViewState(market.name, market)
            val marketViewState = sliderMarketViewStateConverter.mapMarket(
                market = market,
                previousMarketGroup = previousMarket,
                toggledSelectionIds = toggledSelections.map { it.toString() },
                expandedList = expandedList,
                sliderMarketSelectedIndexes = sliderMarketSelectedIndexes,
                isLive = isExpanded,
            )
            SliderContent(
                id = market.id,
                subCategoryId = subCategoryId,
                welnoDexViewState = bannerViewState,
                marketContentViewState = marketViewState,
            )
        } else {
            null
        }
    }

    /**
     * Renders a tab group as one SingleContent for its chosen market. selectedId holds that market
     * itself, not an id.
     */
    private fun toBannerViewState(
        group: MarketGroup.Tabs,
        previousGroup: MarketGroup.Tabs?,
        toggledSelections: List<Long>,
        expandedList: List<MarketExpandedData>,
        groupMarketSelectedIds: Iterable<Long>,
        isExpanded: Boolean,
        subCategoryId: String,
    ): MarketListItem? {
        // Falls back to the last market of the first container when no market is selected
        val selectedId = group.marketContainers
            .flatMap { it.markets.filterIsInstance<MarketGroup.Single>() }
            .firstOrNull { it.id in groupMarketSelectedIds }
            ?: group.marketContainers.firstOrNull()?.markets?.filterIsInstance<MarketGroup.Single>()?.lastOrNull()

        // The search walks containers and their markets in order and takes the first market whose
        // id is selected, so container order decides, not the order of groupMarketSelectedIds.
        // With selected ids [7, 3] and containers [[3], [7]], market 3 wins. The fallback looks
        // only at the first container, so if that container has no Single, the result is null even
        // when later containers have some.
        return if (selectedId != null) {
            // The banner takes the group's name but the chosen market's data. The parent market
            // comes from the previous Tabs group by the chosen market's id, and hasUpdate is left
            // to the converter's default.
            val bannerViewState = welnoDexViewStateConverter.toViewState(group.name, selectedId)
            // The group id (passed as matchId, the default selector market) links the converted market to the tab group that contains it.
            val marketViewState = singleMarketViewStateConverter.convert(
                market = selectedId,
                parentMarket = previousGroup?.marketContainers
                    ?.flatMap { it.markets.filterIsInstance<MarketGroup.Single>() }
                    ?.firstOrNull { market -> market.id == selectedId.id },
                expandedList = expandedList,
                toggledSelectionIds = toggledSelections.map { it.toString() },
                isDisabled = isExpanded,
                matchId = group.id
            )

            // The item's id is the chosen market's id, not the group's. supersubViewState is left
            // at its default on this path.
            SingleContent(
                id = selectedId.id,
                subCategoryId = subCategoryId,
                welnoDexViewState = bannerViewState,
                marketContentViewState = marketViewState,
            )
        } else null
    }
}
