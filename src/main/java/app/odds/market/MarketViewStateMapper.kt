/*
 * Turns one market group into the split view state the market card draws, either one grouped
 * matrix or three split card sections. Up to three sub-markets become the columns. Each row is a
 * selection name, and each cell looks that name up in its column's sub-market to build sized odds.
 * Previous odds for the same cell come from the sub-market at the same index in the expanded
 * market. BelmeVelMapper decides which rows survive against the expanded list and builds the
 * separator. The mapper keeps no state between calls beyond its two converters.
 */
package app.odds.market

import app.extensions.isTrue
import app.extensions.mapWithLastFlag
import app.market.subtitle.MarketSubtitleColumnViewState
import app.market.subtitle.MarketSubtitleViewState
import app.market.ui.MarketViewState
import app.market.ui.SelectionsViewState
import app.market.ui.SubtitleSelectionState
import app.markets.trends.OddsViewStateConverter
import app.markets.trends.SelectionSize
import betting2.TextResource
import betting2.Visibility
import jalvedor.model.GroupSubMarket
import jalvedor.model.MarketGroup
import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import jalvedor.model.PresentationMode
import jalvedor.model.JalvedorLayout.SplitCard as SplitCardLayout
import jalvedor.model.SelectionBlock
import belmevel.BelmeVelMapper
import belmevel.MarketExpandType
import belmevel.MarketExpandedData

class MarketViewStateMapper(
    private val oddsViewStateConverter: OddsViewStateConverter,
    private val belmeVelViewStateConverter: BelmeVelMapper,
) {

    /**
     * Builds one cell. It is Gone when the sub-market has no selections. Otherwise it is visible
     * even when the name is missing, because the lookup then falls back to a default
     * OddsSelection. Flags are OR-ed: disabled if the selection or the whole call is disabled, and
     * suspended if the selection or the sub-market is. Selected if the selection says so or its
     * id, as a string, is in selectedIds; for example id 42 with selectedIds ["42"] is selected.
     */
    private fun buildOddsViewState(
        subMarket: GroupSubMarket?,
        layoutSubMarket: GroupSubMarket?,
        selectionName: String?,
        selectedIds: List<String>,
        disabled: Boolean,
    ): Visibility {
        // The nullable receiver of hasOutcomes plus != true also covers a null subMarket, so
        // subMarket is non-null below.
        if (subMarket?.hasOutcomes() != true) return Visibility.Gone

        val selection = subMarket.rowSelectionsLayout.selections.firstOrNull {
            it.oddsSelection.name == selectionName
        }
        val action = selection?.oddsSelection ?: OddsSelection()
        val oddsViewState = oddsViewStateConverter.createSizedOddsViewState(
            odds = action.odds,
            previousOdds = layoutSubMarket?.rowSelectionsLayout?.selections?.firstOrNull {
                it.oddsSelection.name == selectionName
            }?.oddsValue,
            isDisabled = action.isDisabled || disabled,
            isSuspended = action.isSuspended || subMarket.isSuspended,
            isSelected = action.isSelected || selectedIds.contains(action.id.toString()),
            size = SelectionSize.Small,
            trendProgress = null,
        )

        return Visibility.Visible(
            ColumnSelectionViewState(
                subMarketId = subMarket.id,
                selectionId = action.id,
                oddsViewState = oddsViewState,
            ),
        )
    }

    /**
     * Builds one row. The title comes from selection.oddsSelection.name, while the three cells are
     * matched on selection.oddsSelectionName against each column's oddsSelection.name.
     */
    private fun buildMarketViewState(
        column1: GroupSubMarket?,
        column2: GroupSubMarket?,
        column3: GroupSubMarket?,
        selection: MarketSelection,
        market: MarketGroup.Group?,
        selectedIds: List<String>,
        bottomSpace: Boolean,
        disabled: Boolean,
    ): GroupedMarketSelectionsRowViewState {
        val itemTitle = selection.oddsSelection.name
        val firstColumn = buildOddsViewState(
            subMarket = column1,
            layoutSubMarket = market?.subMarkets?.getOrNull(0),
            selectionName = selection.oddsSelectionName,
            selectedIds = selectedIds,
            disabled = disabled,
        )
        val secondColumn = buildOddsViewState(
            subMarket = column2,
            layoutSubMarket = market?.subMarkets?.getOrNull(1),
            selectionName = selection.oddsSelectionName,
            selectedIds = selectedIds,
            disabled = disabled,
        )
        val thirdColumn = buildOddsViewState(
            subMarket = column3,
            layoutSubMarket = market?.subMarkets?.getOrNull(2),
            selectionName = selection.oddsSelectionName,
            selectedIds = selectedIds,
            disabled = disabled,
        )
        return GroupedMarketSelectionsRowViewState(
            name = itemTitle,
            groupedMarketSelectionItemColumn = GroupedMarketSelectionViewState(
                column1ViewState = firstColumn,
                column2ViewState = secondColumn,
                column3ViewState = thirdColumn,
            ),
            bottomSpace = bottomSpace,
        )
    }

    /**
     * Header cell for a column, shown under the same hasOutcomes test as buildOddsViewState. This
     * keeps a column's header and its cells visible or gone together.
     */
    private fun buildOutcomeState(it: GroupSubMarket?): Visibility =
        if (it?.hasOutcomes() == true) {
            val name = it.name
            Visibility.Visible(MarketSubtitleColumnViewState(TextResource.RawText(name), it.id))
        } else {
            Visibility.Gone
        }

    /**
     * Builds one split card section, or Gone when it has no rows. Header and cells always use the
     * market's first three sub-markets, whatever the section. Rows are filtered for this section's
     * position, with NONE when none is given. The section's title falls back to an empty string.
     * fakeSeparatorOnTop is passed on as bottomSeparatorVisible, and the last section gets the
     * rounded bottom corner.
     */
    private fun buildSectionState(
        market: MarketGroup.Group,
        expandedMarket: MarketGroup.Group?,
        selections: List<MarketSelection>,
        subtitle: String?,
        expandedItems: List<MarketExpandedData>,
        selectedIds: List<String>,
        isLastSection: Boolean,
        position: MarketExpandType?,
        fakeSeparatorOnTop: Boolean,
        disabled: Boolean,
    ): Visibility {
        if (selections.isEmpty()) return Visibility.Gone
        val firstColumn = market.subMarkets?.getOrNull(0)
        val secondColumn = market.subMarkets?.getOrNull(1)
        val thirdColumn = market.subMarkets?.getOrNull(2)
        return Visibility.Visible(
            SubtitleSelectionState.GroupedSubtitleSelectionState(
                MarketSubtitleViewState.Grouped(
                    title = TextResource.RawText(subtitle.orEmpty()),
                    column1 = buildOutcomeState(firstColumn),
                    column2 = buildOutcomeState(secondColumn),
                    column3 = buildOutcomeState(thirdColumn),
                ),
                SelectionsViewState.GroupedSelectionsViewState(
                    rowViewStates = belmeVelViewStateConverter.filterItems(
                        list = selections,
                        market = market,
                        expandedList = expandedItems,
                        type = position ?: MarketExpandType.NONE,
                    ).mapWithLastFlag { isLastItem, marketSelection ->
                        buildMarketViewState(
                            column1 = firstColumn,
                            column2 = secondColumn,
                            column3 = thirdColumn,
                            selection = marketSelection,
                            market = expandedMarket,
                            selectedIds = selectedIds,
                            bottomSpace = !isLastItem,
                            disabled = disabled,
                        )
                    },
                    separatorViewState = belmeVelViewStateConverter.createViewState(
                        list = selections,
                        market = market,
                        expandedList = expandedItems,
                        type = position ?: MarketExpandType.NONE,
                        bottomSeparatorVisible = fakeSeparatorOnTop,
                        bottomRoundedCorner = isLastSection,
                    ),
                ),
            ),
        )
    }

    /**
     * Extension on a nullable receiver, so absent columns from getOrNull can be passed straight
     * in.
     */
    private fun GroupSubMarket?.hasOutcomes(): Boolean = this?.rowSelectionsLayout?.selections?.isNotEmpty().isTrue

    /**
     * Public entry point. The layout picks the shape, and the when is the return value, so it must
     * cover every PresentationMode.
     */
    fun toMarketViewState(
        market: MarketGroup.Group,
        expandedMarket: MarketGroup.Group?,
        expandedList: List<MarketExpandedData>,
        toggledSelectionIds: List<String>,
        disabled: Boolean,
    ): MarketViewState.SplitViewState {
        val layout = market.marketTypeLayout
        val firstColumn = market.subMarkets?.getOrNull(0)
        val secondColumn = market.subMarkets?.getOrNull(1)
        val thirdColumn = market.subMarkets?.getOrNull(2)

        return when (layout) {
            PresentationMode.NORMAL -> {
                // NORMAL: rows are every sub-market's selections, deduplicated by
                // oddsSelection.name, with the first occurrence kept in sub-market order. For
                // example, A = [Over 2.5, Under 2.5] and B = [Over 2.5, Over 3.5] give rows Over
                // 2.5, Under 2.5, Over 3.5. A null subMarkets gives no rows.
                val distinctSelections = market.subMarkets?.flatMap { it.rowSelectionsLayout.selections }
                    .orEmpty()
                    .distinctBy { it.oddsSelection.name }
                MarketViewState.SplitViewState.SubtitleMatrixState(
                    subtitleViewState = MarketSubtitleViewState.Grouped(
                        column1 = buildOutcomeState(firstColumn),
                        column2 = buildOutcomeState(secondColumn),
                        column3 = buildOutcomeState(thirdColumn),
                    ),
                    selectionsViewState = SelectionsViewState.GroupedSelectionsViewState(
                        rowViewStates = belmeVelViewStateConverter.filterItems(
                            list = distinctSelections,
                            market = market,
                            expandedList = expandedList,
                        ).mapWithLastFlag { isLastItem, marketSelection ->
                            buildMarketViewState(
                                column1 = firstColumn,
                                column2 = secondColumn,
                                column3 = thirdColumn,
                                selection = marketSelection,
                                market = expandedMarket,
                                selectedIds = toggledSelectionIds,
                                bottomSpace = !isLastItem,
                                disabled = disabled,
                            )
                        },
                        separatorViewState = belmeVelViewStateConverter.createViewState(
                            list = distinctSelections,
                            market = market,
                            expandedList = expandedList,
                            bottomRoundedCorner = true,
                        ),
                    ),
                )
            }

            PresentationMode.SPLIT_CARD -> {
                // SPLIT_CARD: a column whose layout is not a SplitCard yields null here, and so
                // empty lists below.
                val splitMarking1 = firstColumn?.rowSelectionsLayout as? SplitCardLayout
                val splitMarking2 = secondColumn?.rowSelectionsLayout as? SplitCardLayout
                val splitMarking3 = thirdColumn?.rowSelectionsLayout as? SplitCardLayout

                // Split 0 of each column feeds the HOME section, split 1 AWAY and split 2 OTHER.
                // Each block is unwrapped to its single selection.
                val homeSelections1 = splitMarking1?.marketSplits?.getOrNull(0)?.selections
                    ?.map { (it as SelectionBlock.Single).selection }
                    .orEmpty()
                val awaySelections1 = splitMarking1?.marketSplits?.getOrNull(1)?.selections
                    ?.map { (it as SelectionBlock.Single).selection }
                    .orEmpty()
                val otherSelections1 = splitMarking1?.marketSplits?.getOrNull(2)?.selections
                    ?.map { (it as SelectionBlock.Single).selection }
                    .orEmpty()
                val homeSelections2 = splitMarking2?.marketSplits?.getOrNull(0)?.selections
                    ?.map { (it as SelectionBlock.Single).selection }
                    .orEmpty()
                val awaySelections2 = splitMarking2?.marketSplits?.getOrNull(1)?.selections
                    ?.map { (it as SelectionBlock.Single).selection }
                    .orEmpty()
                val otherSelections2 = splitMarking2?.marketSplits?.getOrNull(2)?.selections
                    ?.map { (it as SelectionBlock.Single).selection }
                    .orEmpty()
                val homeSelections3 = splitMarking3?.marketSplits?.getOrNull(0)?.selections
                    ?.map { (it as SelectionBlock.Single).selection }
                    .orEmpty()
                val awaySelections3 = splitMarking3?.marketSplits?.getOrNull(1)?.selections
                    ?.map { (it as SelectionBlock.Single).selection }
                    .orEmpty()
                val otherSelections3 = splitMarking3?.marketSplits?.getOrNull(2)?.selections
                    ?.map { (it as SelectionBlock.Single).selection }
                    .orEmpty()

                // Each section gathers the same split of all three sub-markets, without duplicate selections.
                val column1 = (homeSelections1 + homeSelections2 + homeSelections3).distinctBy { it.oddsSelectionName }
                val column2 = (awaySelections1 + awaySelections2 + awaySelections3).distinctBy { it.oddsSelectionName }
                val column3 = (otherSelections1 + otherSelections2 + otherSelections3).distinctBy { it.oddsSelectionName }

                // Section titles are read only from the first sub-market's splits. The OTHER
                // section gets none.
                val column1Title = splitMarking1?.marketSplits?.firstOrNull()?.title
                val column2Title = splitMarking1?.marketSplits?.getOrNull(1)?.title

                // HOME is last only when both later sections are empty, and it shows the separator
                // only when AWAY has rows. For example, home 3 rows, away 0, other 2 gives home
                // not last with no separator, away Gone, and other last.
                val column1State = buildSectionState(
                    market = market,
                    expandedMarket = expandedMarket,
                    selections = column1,
                    subtitle = column1Title,
                    expandedItems = expandedList,
                    selectedIds = toggledSelectionIds,
                    isLastSection = column2.isEmpty() && column3.isEmpty(),
                    position = MarketExpandType.HOME,
                    fakeSeparatorOnTop = column2.isNotEmpty(),
                    disabled = disabled,
                )

                // AWAY is last when OTHER is empty. It never sets the separator flag.
                val column2State = buildSectionState(
                    market = market,
                    expandedMarket = expandedMarket,
                    selections = column2,
                    subtitle = column2Title,
                    expandedItems = expandedList,
                    selectedIds = toggledSelectionIds,
                    isLastSection = column3.isEmpty(),
                    position = MarketExpandType.AWAY,
                    fakeSeparatorOnTop = false,
                    disabled = disabled,
                )

                // OTHER always closes the card, so it always takes the rounded corner.
                val column3State = buildSectionState(
                    market = market,
                    expandedMarket = expandedMarket,
                    selections = column3,
                    subtitle = null,
                    expandedItems = expandedList,
                    selectedIds = toggledSelectionIds,
                    isLastSection = true,
                    position = MarketExpandType.OTHER,
                    fakeSeparatorOnTop = false,
                    disabled = disabled,
                )

                // A Gone section stays in its slot, so the three slots keep their home, away and
                // other meaning.
                return MarketViewState.SplitViewState.SplitCardState(
                    homeSplitCardViewState = column1State,
                    awaySplitCardViewState = column2State,
                    otherSplitCardViewState = column3State,
                )
            }
        }
    }
}
