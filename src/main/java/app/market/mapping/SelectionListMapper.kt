/*
 * Flattens groups of proto selections into one single-column layout, mapping each selection
 * through SelectionMapper with the market's suspended flag. A null outer list gives an empty
 * layout.
 */
package app.market.mapping

import jalvedor.model.JalvedorLayout
import jalvedor.model.SelectionBlock
import com.jaldavex.offering.access.api.AccessApiProto.Selections

class SelectionListMapper(private val selectionMapper: SelectionMapper) {
    fun mapSelections(selections: List<Selections?>?, isMarketSuspended: Boolean): JalvedorLayout {
        if (selections == null) {
            return JalvedorLayout.Single(emptyList())
        }
        // Null groups and null lists add nothing, so groups [[a], null, [b, c]] yield the blocks
        // a, b, c in that order.
        val flattened = selections.map { it?.selectionsList }.flatMap { it ?: emptyList() }
        val flattenedBlocks = flattened.map { selection ->
            SelectionBlock.Single(selection = selectionMapper.map(selection, isMarketSuspended))
        }
        return JalvedorLayout.Single(flattenedBlocks)
    }
}
