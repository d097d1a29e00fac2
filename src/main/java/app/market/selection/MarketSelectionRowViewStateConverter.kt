/*
 * Converts one SelectionBlock layout row into a MarketSelectionRowViewState. Single and
 * SpacedBlock fill slot 0 at Large size. Two and Three fill the first two or three slots at Small
 * size. Unfilled slots keep their Absent default. Each selection passes through
 * toSelectionUiState, which handles null columns and applies the market-wide disabled flag before
 * mapping.
 */
package app.market.selection

import app.markets.trends.SelectionSize
import jalvedor.model.MarketSelection
import jalvedor.model.SelectionBlock

class MarketSelectionRowViewStateConverter(
    private val marketSelectionViewStateConverter: MarketSelectionViewStateMapper,
) {

    /**
     * blockedBetMatchIds carries the previous market's selections (for the odds trend) and may stay null.
     */
    private fun MarketSelection?.toSelectionUiState(
        blockedBetMatchIds: List<MarketSelection>?,
        selectionIds: List<String>,
        size: SelectionSize,
        isDisabled: Boolean,
    ) = when (this) {
        // A null column becomes Placeholder, which keeps its width in the row, not Absent. A
        // present selection is ORed with the row's isDisabled, so its own disabled flag is never
        // cleared. For example, own false and isDisabled true gives true, while own true and
        // isDisabled false stays true. isSelected is always passed as false.
        null -> SelectionUiState.Placeholder
        else -> SelectionUiState.Present(
            selection = marketSelectionViewStateConverter.map(
                marketSelection = copy(oddsSelection = oddsSelection.copy(isDisabled = oddsSelection.isDisabled || isDisabled)),
                threeOddsLayoutSelection = blockedBetMatchIds,
                toggledSelectionIds = selectionIds,
                oddsSize = size,
                isSelected = false,
            ),
        )
    }

    /**
     * The when is the returned value, so it must cover every SelectionBlock kind, and a new kind
     * fails to compile until it gets a branch. Example: a Two block whose column1 is null yields
     * selection0 Present(Small), selection1 Placeholder and selection2 Absent, rendered as two
     * equal cells, one empty.
     */
    fun toRowViewState(
        rowMarketSelections: SelectionBlock,
        blockedBetMatchIds: List<MarketSelection>?,
        toggledSelectionIds: List<String>,
        isDisabled: Boolean,
    ) = when (rowMarketSelections) {
        is SelectionBlock.Single ->
            MarketSelectionRowViewState(
                selection0 = rowMarketSelections.selection.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Large,
                    isDisabled = isDisabled,
                ),
            )
        is SelectionBlock.Two ->
            MarketSelectionRowViewState(
                selection0 = rowMarketSelections.column0.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Small,
                    isDisabled = isDisabled,
                ),
                selection1 = rowMarketSelections.column1.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Small,
                    isDisabled = isDisabled,
                ),
            )
        is SelectionBlock.Three ->
            MarketSelectionRowViewState(
                selection0 = rowMarketSelections.column0.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Small,
                    isDisabled = isDisabled,
                ),
                selection1 = rowMarketSelections.column1.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Small,
                    isDisabled = isDisabled,
                ),
                selection2 = rowMarketSelections.column2.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Small,
                    isDisabled = isDisabled,
                ),
            )
        is SelectionBlock.SpacedBlock ->
            MarketSelectionRowViewState(
                selection0 = rowMarketSelections.selection.toSelectionUiState(
                    blockedBetMatchIds = blockedBetMatchIds,
                    selectionIds = toggledSelectionIds,
                    size = SelectionSize.Large,
                    isDisabled = isDisabled,
                ),
            )
    }
}
