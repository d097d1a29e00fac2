/*
 * Describes one row of a layout grid: one selection, two or three nullable column cells, or a
 * selection with its own column index.
 */
package jalvedor.model

sealed interface SelectionBlock {
    data class Single(val selection: MarketSelection) : SelectionBlock

    data class Two(
        val column0: MarketSelection?,
        val column1: MarketSelection?
    ) : SelectionBlock

    data class Three(
        val column0: MarketSelection?,
        val column1: MarketSelection?,
        val column2: MarketSelection?
    ) : SelectionBlock

    /**
     * The column value is stored as given; nothing here checks its range.
     */
    data class SpacedBlock(
        val selection: MarketSelection,
        val column: Int
    ) : SelectionBlock
}
