package app.market.selection

import app.markets.trends.SelectionSize
import jalvedor.model.MarketSelection
import jalvedor.model.SelectionBlock

internal class MarketSelectionRowViewStateConverter(
    private val marketSelectionViewStateConverter: MarketSelectionViewStateConverter,
) {

    /**
     * blockedBetMatchIds is forwarded as eventIdsWithActiveTimer and may stay null.
     */
    private fun MarketSelection?.toSelectionUiState(
        blockedBetMatchIds: List<String>?,
        selectionIds: List<String>,
        size: SelectionSize,
        twoItemsInBlock: Boolean,
    ) = when (this) {
        // A null column becomes Placeholder, not Absent, so it still holds its slot and the other
        // columns keep their alignment.
        null -> SelectionUiState.Placeholder
        else -> SelectionUiState.Present(
            selection = marketSelectionViewStateConverter.map(
                marketSelection = this,
                selectionIds = selectionIds,
                eventIdsWithActiveTimer = blockedBetMatchIds,
                selectionSize = size,
                twoItemsInBlock = twoItemsInBlock,
            ),
        )
    }

    /**
     * Single and SpacedBlock fill only the first slot with a Large selection. Two and three
     * columns fill one slot per column, all Small. Unfilled slots stay Absent, and bottomSpace and
     * bottomRoundedCorner always keep their false defaults here. For example, TwoColumns with
     * column1 null gives Present, Placeholder, Absent.
     */
    fun toRowViewState(
        rowMarketSelections: SelectionBlock,
        blockedBetMatchIds: List<String>?,
        toggledSelectionIds: List<String>,
        twoItemsInBlock: Boolean,
    ) = when (rowMarketSelections) {
        is SelectionBlock.Single ->
            MarketSelectionRowViewState(
                selection0 = rowMarketSelections.selection.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Large,
                    twoItemsInBlock = twoItemsInBlock,
                ),
            )
        is SelectionBlock.TwoColumns ->
            MarketSelectionRowViewState(
                selection0 = rowMarketSelections.column0.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Small,
                    twoItemsInBlock = twoItemsInBlock,
                ),
                selection1 = rowMarketSelections.column1.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Small,
                    twoItemsInBlock = twoItemsInBlock,
                ),
            )
        is SelectionBlock.ThreeColumns ->
            MarketSelectionRowViewState(
                selection0 = rowMarketSelections.column0.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Small,
                    twoItemsInBlock = twoItemsInBlock,
                ),
                selection1 = rowMarketSelections.column1.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Small,
                    twoItemsInBlock = twoItemsInBlock,
                ),
                selection2 = rowMarketSelections.column2.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Small,
                    twoItemsInBlock = twoItemsInBlock,
                ),
            )
        is SelectionBlock.SpacedBlock ->
            MarketSelectionRowViewState(
                selection0 = rowMarketSelections.selection.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Large,
                    twoItemsInBlock = twoItemsInBlock,
                ),
            )
    }
}
