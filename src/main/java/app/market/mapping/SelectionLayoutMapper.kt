/*
 * Builds the column layout of a market's proto Row lists. The mapLayout method chooses the layout
 * from the OddsContent type and, for grid types, from the number of choices in the first row. Each
 * cell goes through mapRequiredSelection or mapOptionalSelection, which pass real selections to
 * SelectionMapper with the market's suspended flag. Empty input, unknown types and unsupported
 * column counts all produce an empty Single layout.
 */
package app.market.mapping

import jalvedor.model.JalvedorLayout
import jalvedor.model.MarketSelection
import jalvedor.model.SelectionBlock
import com.jaldavex.offering.access.api.AccessApiProto.Choice
import com.jaldavex.offering.access.api.AccessApiProto.Row

class SelectionLayoutMapper(
    private val selectionMapper: SelectionMapper
) {
    /**
     * A choice that is not a selection still produces a cell, as a default MarketSelection(), so
     * Single and spaced layouts keep one entry per choice.
     */
    private fun mapRequiredSelection(choice: Choice, isSuspended: Boolean): MarketSelection {
        return if (choice.choiceCase == Choice.ChoiceCase.SELECTION) {
            selectionMapper.map(choice.selection, isSuspended)
        } else {
            MarketSelection()
        }
    }

    /**
     * A missing column (getOrNull returns null) or a choice that is not a selection maps to null,
     * which leaves a gap in Two and Three rows.
     */
    private fun mapOptionalSelection(choice: Choice?, isSuspended: Boolean): MarketSelection? {
        return if (choice?.choiceCase == Choice.ChoiceCase.SELECTION) {
            selectionMapper.map(choice.selection, isSuspended)
        } else {
            null
        }
    }

    fun mapLayout(
        selections: List<Row>,
        layoutType: OddsContent,
        isMarketSuspended: Boolean
    ): JalvedorLayout = when {
        selections.isEmpty() -> JalvedorLayout.Single(emptyList())
        layoutType == OddsContent.MATRIX || layoutType == OddsContent.MULTI_CHOICE || layoutType == OddsContent.SLIDER -> {
            // Only the first row sets the column count, and later rows are read by index. If the
            // first row has 2 choices, a later row with 3 maps to Two and its third choice is
            // dropped, while a row with 1 gets a null column1. Four or more columns fall through
            // to an empty Single layout.
            when (selections[0].selectionsList.size) {
                1 -> {
                    val single = selections.map { rows ->
                        SelectionBlock.Single(
                            selection = mapRequiredSelection(
                                rows.selectionsList.first(),
                                isMarketSuspended
                            )
                        )
                    }
                    JalvedorLayout.Single(single)
                }

                2 -> {
                    val two = selections.map { rows ->
                        SelectionBlock.Two(
                            column0 = mapOptionalSelection(
                                rows.selectionsList.getOrNull(0),
                                isMarketSuspended
                            ),
                            column1 = mapOptionalSelection(
                                rows.selectionsList.getOrNull(1),
                                isMarketSuspended
                            )
                        )
                    }
                    JalvedorLayout.Two(two)
                }

                3 -> {
                    val three = selections.map { rows ->
                        SelectionBlock.Three(
                            column0 = mapOptionalSelection(
                                rows.selectionsList.getOrNull(0),
                                isMarketSuspended
                            ),
                            column1 = mapOptionalSelection(
                                rows.selectionsList.getOrNull(1),
                                isMarketSuspended
                            ),
                            column2 = mapOptionalSelection(
                                rows.selectionsList.getOrNull(2),
                                isMarketSuspended
                            )
                        )
                    }
                    JalvedorLayout.Three(three)
                }
                else -> JalvedorLayout.Single(emptyList())
            }
        }

        layoutType == OddsContent.SPACED_BLOCKS -> {
            // The row index becomes the column. Every choice in row 0 gets column 0, and a row 1
            // with 3 choices yields 3 blocks that all have column 1.
            val block = selections.flatMapIndexed { blockNumber, row ->
                row.selectionsList.map { selection ->
                    SelectionBlock.SpacedBlock(
                        selection = mapRequiredSelection(selection, isMarketSuspended),
                        column = blockNumber
                    )
                }
            }
            JalvedorLayout.SpacedBlocks(block)
        }

        else -> JalvedorLayout.Single(emptyList())
    }
}
