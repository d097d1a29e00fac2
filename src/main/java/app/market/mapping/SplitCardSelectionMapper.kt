/*
 * Turns optional named selection groups from the access API into a split card layout with one
 * MarketSplit per group. Each individual selection is handed to the injected SelectionMapper along
 * with the same enabled flag.
 */
package app.market.mapping

import jalvedor.model.JalvedorLayout
import jalvedor.model.MarketSplit
import jalvedor.model.SelectionBlock
import com.jaldavex.offering.access.api.AccessApiProto

class SplitCardSelectionMapper(private val selectionMapper: SelectionMapper) {

    /**
     * Maps a list of [AccessApiProto.NamedSelection] to [JalvedorLayout.SplitCard]
     */
     fun map(selections: List<AccessApiProto.NamedSelection>?, selectionEnabled: Boolean): JalvedorLayout.SplitCard {
        // A null list still yields a card, just with no splits.
        return if (selections == null) {
            JalvedorLayout.SplitCard(emptyList())
        } else {
            JalvedorLayout.SplitCard(selections.map { split ->
                MarketSplit(
                    title = split.name,
                    selections = split.selectionsList.map {
                        // Every selection becomes its own single block, so both group order and
                        // selection order stay as received.
                        SelectionBlock.Single(
                            selectionMapper.map(
                                it,
                                selectionEnabled
                            )
                        )
                    }
                )
            })
        }
    }
}
