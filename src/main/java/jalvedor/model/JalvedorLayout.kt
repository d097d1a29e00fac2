/*
 * Models the grid shapes a market card can take and flattens each shape's rows into one selection
 * list, read row by row and column by column.
 */
package jalvedor.model

sealed interface JalvedorLayout {
    val rows: List<SelectionBlock>
    val selections: List<MarketSelection>

    data class Single(override val rows: List<SelectionBlock.Single>) : JalvedorLayout {
        override val selections: List<MarketSelection> = rows.map { block -> block.selection }
    }

    /**
     * Cells flatten left to right, so rows [(a, null), (b, c)] give [a, default, b, c]; the list
     * length is always twice the row count.
     */
    data class Two(override val rows: List<SelectionBlock.Two>) : JalvedorLayout {
        // Empty cells are filled with a default selection
        override val selections: List<MarketSelection> = rows
            .map { block -> listOf(block.column0, block.column1) }
            .flatten()
            .map { it ?: MarketSelection() }
    }

    data class Three(override val rows: List<SelectionBlock.Three>) : JalvedorLayout {
        // Empty cells are filled with a default selection
        override val selections: List<MarketSelection> = rows
            .map { block -> listOf(block.column0, block.column1, block.column2) }
            .flatten()
            .map { it ?: MarketSelection() }
    }

    data class SpacedBlocks(override val rows: List<SelectionBlock.SpacedBlock>) : JalvedorLayout {
        override val selections: List<MarketSelection> = rows.map { block -> block.selection }
    }

    data class SplitCard(val marketSplits: List<MarketSplit>) : JalvedorLayout {
        /**
         * Rows are each split's blocks joined in split order; split titles are not carried into
         * rows.
         */
        override val rows: List<SelectionBlock.Single> = marketSplits.flatMap { it.selections }
        override val selections: List<MarketSelection> = rows.map { block -> block.selection }
    }
}
