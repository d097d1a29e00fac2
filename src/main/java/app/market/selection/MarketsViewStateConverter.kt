/*
 * Turns one market group into the selector view state for the market UI, in one of four shapes.
 * Main markets go to the odds-trend factory. Other markets branch on their row layout into a
 * matrix, a spaced-block grid, or up to three split-card sections. Each non-main path gets a
 * header state from the update factory and passes rows through the belmeVel mapper's filter
 * against the expanded list. It turns each kept row into a row view state using the parent
 * market's selections and the toggled ids, then asks the same mapper for a separator state. No
 * method changes any field, so the four collaborators are the only shared state.
 */
package app.market.selection

import app.market.subtitle.MarketSubtitleViewState
import app.market.ui.MarketSpacedBlocksViewState
import app.market.ui.MarketViewState
import app.market.ui.SelectionsViewState
import app.market.ui.SubtitleSelectionState
import app.markets.ui.BettingOddsTrendViewStateFactory
import jalvedor.model.JalvedorLayout
import jalvedor.model.MarketGroup
import jalvedor.model.SelectionBlock
import betting2.TextResource
import betting2.Visibility
import belmevel.BelmeVelMapper
import belmevel.MarketExpandType
import belmevel.MarketExpandedData

/**
 * The collaborators are only read after construction, so one instance can serve repeated convert
 * calls.
 */
class MarketsViewStateConverter(
    private val mainMarketsViewStateConverter: BettingOddsTrendViewStateFactory,
    private val marketSelectionRowViewStateConverter: MarketSelectionRowViewStateConverter,
    private val belmeVelViewStateConverter: BelmeVelMapper,
    private val marketSelectorViewStateConverter: MarketUpdateFactory
) {

    /**
     * Main markets take createSingleMarketState, which ignores expandedList, hasUpdate and matchId
     * and reads the match id from the market itself; every other market is dispatched on
     * rowSelectionsLayout, with Single, Two and Three layouts sharing the matrix path.
     */
    fun convert(
        market: MarketGroup.Single,
        parentMarket: MarketGroup.Single?,
        expandedList: List<MarketExpandedData>,
        toggledSelectionIds: List<String>,
        isDisabled: Boolean = false,
        hasUpdate: Boolean = false,
        matchId: Long? = null,
    ): MarketViewState.SelectorState {
        return if (market.isMainMarket) {
            createSingleMarketState(market, parentMarket, toggledSelectionIds, isDisabled)
        } else {
            // Used as an expression with no else branch, so a new JalvedorLayout subtype must get
            // its own branch here.
            when (val rowSelectionsLayout = market.rowSelectionsLayout) {
                is JalvedorLayout.Single,
                is JalvedorLayout.Two,
                is JalvedorLayout.Three -> {
                    createSimpleMarketState(
                        rowSelectionsLayout,
                        market,
                        parentMarket,
                        toggledSelectionIds,
                        expandedList,
                        isDisabled,
                        hasUpdate,
                        matchId
                    )
                }

                is JalvedorLayout.SpacedBlocks -> createGroupedMarketsState(
                    rowSelectionsLayout,
                    market,
                    parentMarket,
                    toggledSelectionIds,
                    expandedList,
                    isDisabled,
                    hasUpdate,
                    matchId
                )

                is JalvedorLayout.SplitCard -> {
                    createTeamMarketsState(
                        rowSelectionsLayout,
                        market,
                        parentMarket,
                        toggledSelectionIds,
                        expandedList,
                        isDisabled,
                        hasUpdate,
                        matchId
                    )
                }
            }
        }
    }

    /**
     * Builds one split-card section, or Gone when its split has no selection blocks, so an absent
     * split yields no section. A null title only hides the subtitle; the section still shows. Rows
     * come from filtering the blocks with this section's position. The separator is built from the
     * unfiltered blocks plus the neighbour flags.
     */
    private fun createMarketSection(
        market: MarketGroup.Single,
        parentMarket: MarketGroup.Single?,
        selectionBlocks: List<SelectionBlock>,
        title: String?,
        expandedList: List<MarketExpandedData>,
        toggledSelectionIds: List<String>,
        isLastSection: Boolean,
        position: MarketExpandType,
        hasNextSection: Boolean,
        isDisabled: Boolean
    ): Visibility {
        if (selectionBlocks.isEmpty()) {
            return Visibility.Gone
        }

        val titleViewState = title?.let {
            Visibility.Visible(MarketSubtitleViewState.Single(TextResource.RawText(it)))
        } ?: Visibility.Gone
        val filteredItems = belmeVelViewStateConverter.filterItems(selectionBlocks, market, expandedList, position)
        val selectionRowViewStates = filteredItems.map { rowItem ->
            marketSelectionRowViewStateConverter.toRowViewState(
                rowItem,
                parentMarket?.rowSelectionsLayout?.selections,
                toggledSelectionIds,
                isDisabled
            )
        }
        val markerSeparatorViewState = belmeVelViewStateConverter.createViewState(selectionBlocks, market, expandedList, position, hasNextSection, isLastSection)

        val selectionsState = SelectionsViewState.SingleSelectionsViewState(
            rowViewStates = selectionRowViewStates,
            separatorViewState = markerSeparatorViewState
        )
        return Visibility.Visible(
            SubtitleSelectionState.SingleSubtitleSelectionState(
                subtitleViewState = titleViewState,
                selectionsViewState = selectionsState
            )
        )
    }

    private fun createSingleMarketState(
        market: MarketGroup.Single,
        parentMarket: MarketGroup.Single?,
        toggledSelectionIds: List<String>,
        isDisabled: Boolean,
    ): MarketViewState.SelectorState.MainState {
        // A selection counts as suspended if either it or its market is; isDisabled is combined
        // with the selection's own flag, so either one disables it.
        val updatedSelections = market.rowSelectionsLayout.selections.map {
            it.copy(
                oddsSelection = it.oddsSelection.copy(
                    isSuspended = it.oddsSelection.isSuspended || market.isSuspended,
                    isDisabled = it.oddsSelection.isDisabled || isDisabled
                )
            )
        }
        // A market with no match id is passed to the factory as 0L, and the parent selections are
        // null when there is no parent market.
        return mainMarketsViewStateConverter.createViewState(
            market.matchId ?: 0L,
            updatedSelections,
            parentMarket?.rowSelectionsLayout?.selections,
            toggledSelectionIds
        ).let {
            MarketViewState.SelectorState.MainState(
                mainViewState = it
            )
        }
    }

    /**
     * Shared by the Single, Two and Three layouts. Rows are filtered without a position and each
     * kept row becomes a row state. The separator is built from all rows with a rounded bottom
     * corner.
     */
    private fun createSimpleMarketState(
        rowSelectionsLayout: JalvedorLayout,
        market: MarketGroup.Single,
        parentMarket: MarketGroup.Single?,
        toggledSelectionIds: List<String>,
        expandedList: List<MarketExpandedData>,
        isDisabled: Boolean,
        hasUpdate: Boolean,
        matchId: Long?,
    ): MarketViewState.SelectorState.MatrixSelectorState {
        val matrixMarketUpdateViewState =
            marketSelectorViewStateConverter.createUpdate(market, hasUpdate, matchId)
        val selections = belmeVelViewStateConverter.filterItems(rowSelectionsLayout.rows, market, expandedList).map { selection ->
            marketSelectionRowViewStateConverter.toRowViewState(
                selection,
                parentMarket?.rowSelectionsLayout?.selections,
                toggledSelectionIds,
                isDisabled
            )
        }
        val belmeVel = belmeVelViewStateConverter.createViewState(rowSelectionsLayout.rows, market, expandedList, bottomRoundedCorner = true)
        return MarketViewState.SelectorState.MatrixSelectorState(
            selectorViewState = Visibility.visibilityOf(matrixMarketUpdateViewState),
            selectionsViewState = SelectionsViewState.SingleSelectionsViewState(
                rowViewStates = selections,
                separatorViewState = belmeVel
            )
        )
    }

    /**
     * Reads at most the first three splits, in order, as home, away and other; splits beyond the
     * third are ignored and missing ones become empty lists, which createMarketSection turns into
     * Gone.
     */
    private fun createTeamMarketsState(
        rowSelectionsLayout: JalvedorLayout.SplitCard,
        market: MarketGroup.Single,
        parentMarket: MarketGroup.Single?,
        toggledSelectionIds: List<String>,
        expandedList: List<MarketExpandedData>,
        isDisabled: Boolean,
        hasUpdate: Boolean,
        matchId: Long?
    ): MarketViewState.SelectorState.SplitCardSelectorState {
        val splitCardMarketUpdateViewState =
            marketSelectorViewStateConverter.createUpdate(market, hasUpdate, matchId)
        val splits = rowSelectionsLayout.marketSplits
        val firstSplit = splits.firstOrNull()
        val secondSplit = splits.getOrNull(1)
        val thirdSplit = splits.getOrNull(2)

        val firstSplitTitle = firstSplit?.title
        val secondSplitTitle = secondSplit?.title
        val firstSplitSelection = firstSplit?.selections.orEmpty()
        val secondSplitSelection = secondSplit?.selections.orEmpty()
        val thirdSplitSelection = thirdSplit?.selections.orEmpty()

        // With home and away splits but no third, home gets isLastSection false and hasNextSection
        // true, and away gets isLastSection true; with only a home split, home gets isLastSection
        // true and hasNextSection false.
        val splitCardViewState = createMarketSection(
            market = market,
            parentMarket = parentMarket,
            selectionBlocks = firstSplitSelection,
            title = firstSplitTitle,
            expandedList = expandedList,
            toggledSelectionIds = toggledSelectionIds,
            isLastSection = secondSplitSelection.isEmpty() && thirdSplitSelection.isEmpty(),
            position = MarketExpandType.HOME,
            hasNextSection = secondSplitSelection.isNotEmpty(),
            isDisabled = isDisabled
        )
        // The away section always passes hasNextSection false; its isLastSection is false only
        // when a third split has selections.
        val secondSplitCardViewState = createMarketSection(
            market = market,
            parentMarket = parentMarket,
            selectionBlocks = secondSplitSelection,
            title = secondSplitTitle,
            expandedList = expandedList,
            toggledSelectionIds = toggledSelectionIds,
            isLastSection = thirdSplitSelection.isEmpty(),
            position = MarketExpandType.AWAY,
            hasNextSection = false,
            isDisabled = isDisabled
        )
        // The third section never has a title and is always marked last.
        val thirdSplitCardViewState = createMarketSection(
            market = market,
            parentMarket = parentMarket,
            selectionBlocks = thirdSplitSelection,
            title = null,
            expandedList = expandedList,
            toggledSelectionIds = toggledSelectionIds,
            isLastSection = true,
            position = MarketExpandType.OTHER,
            hasNextSection = false,
            isDisabled = isDisabled
        )
        return MarketViewState.SelectorState.SplitCardSelectorState(
            selectorViewState = Visibility.visibilityOf(splitCardMarketUpdateViewState),
            homeSplitCardViewState = splitCardViewState,
            awaySplitCardViewState = secondSplitCardViewState,
            otherSplitCardViewState = thirdSplitCardViewState
        )
    }

    /**
     * Every row must be a SelectionBlock.SpacedBlock, since both the sort and the grouping cast to
     * it and throw ClassCastException otherwise.
     */
    private fun createGroupedMarketsState(
        rowSelectionsLayout: JalvedorLayout.SpacedBlocks,
        market: MarketGroup.Single,
        parentMarket: MarketGroup.Single?,
        toggledSelectionIds: List<String>,
        expandedList: List<MarketExpandedData>,
        isDisabled: Boolean,
        hasUpdate: Boolean,
        matchId: Long?
    ): MarketViewState.SelectorState.SpacedBlocksState {

        val spacedBlocksMarketUpdateViewState =
            marketSelectorViewStateConverter.createUpdate(market, hasUpdate, matchId)
        // sortedWith is stable, so rows keep their relative order within a column. groupBy keeps
        // keys in first-seen order, so columns follow the order of the filtered rows. Suppose rows
        // a (column 2), b (1), c (2) and d (1) all survive filtering: they sort to b, d, a, c and
        // group into [[b, d], [a, c]].
        val sortedRows = rowSelectionsLayout.rows.sortedWith(compareBy { (it as SelectionBlock.SpacedBlock).column })
        val filteredRows = belmeVelViewStateConverter.filterItems(sortedRows, market, expandedList)
        // The result is one list of row states per column, and a column with no rows left after
        // filtering does not appear at all.
        val selections = filteredRows
            .groupBy { (it as SelectionBlock.SpacedBlock).column }
            .values
            .map { selection ->
                selection.map { rowItem ->
                    marketSelectionRowViewStateConverter.toRowViewState(
                        rowItem,
                        parentMarket?.rowSelectionsLayout?.selections,
                        toggledSelectionIds,
                        isDisabled
                    )
                }
            }
        // The separator is computed from the sorted rows before filtering, not from filteredRows.
        val belmeVelViewState = belmeVelViewStateConverter.createViewState(sortedRows, market, expandedList, bottomRoundedCorner = true)
        return MarketViewState.SelectorState.SpacedBlocksState(
            selectorViewState = Visibility.visibilityOf(spacedBlocksMarketUpdateViewState),
            spacedBlocksViewState = MarketSpacedBlocksViewState(
                spacedRowViewStates = selections,
                separatorViewState = belmeVelViewState
            )
        )
    }
}
