package app.market.mapping

import jalvedor.model.JalvedorLayout
import jalvedor.model.MarketSplit
import jalvedor.model.SelectionBlock
import com.jaldavex.offering.access.api.AccessApiProto

class SelectionListMapper2(private val selectionMapper: SelectionMapper) {

    /**
     * Maps a list of [AccessApiProto.NamedSelection] to [JalvedorLayout.SplitCardLayout]
     */
     fun map(selections: List<AccessApiProto.NamedSelection>?, selectionEnabled: Boolean): JalvedorLayout.SplitCardLayout {
        // A null list yields a layout with no splits instead of failing.
        return if (selections == null) {
            JalvedorLayout.SplitCardLayout(emptyList())
        } else {
            // One MarketSplit per named selection, in input order. Each inner selection becomes
            // its own Single block, and all share the same enabled flag.
            JalvedorLayout.SplitCardLayout(selections.map { split ->
                MarketSplit(
                    name = split.name,
                    selections = split.selectionsList.map {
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
