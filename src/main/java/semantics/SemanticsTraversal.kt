/*
 * Copies collection layout from Compose semantics nodes onto a CountryInfoScreen builder, as range
 * info for a container and position info for each item. When a container has no stored
 * CollectionInfo but is a SelectableGroup, the layout is inferred from the children that carry
 * Selected. The children's root positions decide whether they form a row or a column.
 * applyScrollInfo and applyItemInfo both rely on isAlignedInLine, so a container's row and column
 * counts match the indices given to its items.
 */
package semantics

import accessibility.CountryInfoScreen
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.util.fastForEach
import geometry.Point
import kotlin.math.abs

/**
 * A true result does not guarantee that applyScrollInfo sets range info, since a SelectableGroup
 * with no Selected children gets none.
 */
fun hasScrollActions(nodeVar: SemanticsNode): Boolean {
    with(nodeVar.config) {
        if (getOrNull(SemanticsProperties.CollectionInfo) != null || getOrNull(SemanticsProperties.SelectableGroup) != null) {
            return true
        }
    }
    return false
}

/**
 * Stored info wins. Otherwise counts are derived only when SelectableGroup is set and some child carries
 * Selected. With neither, range info is left unset.
 */
internal fun applyScrollInfo(nodeVar: SemanticsNode, builder: CountryInfoScreen) {
    val scrollInfo = nodeVar.config.getOrNull(SemanticsProperties.CollectionInfo);
    if (scrollInfo != null) {
        builder.setRangeInfo(scrollInfo.toRangeInfo())
    } else {
        // Without stored info, build it from the children that carry the Selected key.
        val itemIndexStrategies = mutableListOf<SemanticsNode>()
        if (nodeVar.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
            for (item in nodeVar.replacedChildren) {
                if (item.config.contains(SemanticsProperties.Selected)) {
                    itemIndexStrategies.add(item)
                }
            }
        }
        // For example, three Selected children side by side give 1 row and 3 columns, and the same
        // three stacked give 3 rows and 1 column. A single child counts as aligned, giving 1 by 1.
        if (itemIndexStrategies.isNotEmpty()) {
            val isAlignHorizontally = isAlignedInLine(itemIndexStrategies)
            builder.setRangeInfo(
                CountryInfoScreen.RangeInfo.create(
                    if (isAlignHorizontally) 1 else itemIndexStrategies.size,
                    if (isAlignHorizontally) itemIndexStrategies.size else 1,
                    false,
                    0
                )
            )
        }
    }
}

internal fun applyItemInfo(nodeVar: SemanticsNode, builder: CountryInfoScreen) {
    // The value under the CollectionItemInfo key is only passed on, not used here.
    android.support.v4.media.session.b_2.a(nodeVar.config.getOrNull(SemanticsProperties.CollectionItemInfo))
    // Item info is computed only under a SelectableGroup parent. The parent's CollectionInfo is
    // used only to reject negative counts, never for the counts themselves.
    val parent = nodeVar.parent
    if (parent != null && parent.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
        // Skip parents whose info has a negative count.
        val parentScrollInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
        val isParentScrollInfoInvalid =
            parentScrollInfo != null && isInvalidScrollRange(parentScrollInfo)
        if (!isParentScrollInfoInvalid) {
            // Calculate the location of this node in parent node's list of items.
            if (nodeVar.config.contains(SemanticsProperties.Selected)) {
                val items = mutableListOf<SemanticsNode>()
                var itemIndex = 0
                // Siblings are ranked by layoutNode.order, not list position. With Selected
                // siblings at orders 0, 1 and 2 and this node at 2, itemIndex is 2.
                parent.replacedChildren.fastForEach {
                    if (it.config.contains(SemanticsProperties.Selected)) {
                        items.add(it)
                        // itemIndex counts the matching siblings ordered before this node
                        if (it.layoutNode.order < nodeVar.layoutNode.order) {
                            itemIndex++
                        }
                    }
                }
                if (items.isNotEmpty()) {
                    val isAlignHorizontally = isAlignedInLine(items)
                    // A horizontal layout puts the node at row 0 and column itemIndex, and a
                    // vertical one at row itemIndex and column 0. Each spans one cell, and the
                    // selected flag defaults to false when the key is absent.
                    val itemInfo = CountryInfoScreen.CollectionInfo.create(
                        if (isAlignHorizontally) 0 else itemIndex,
                        1,
                        if (isAlignHorizontally) itemIndex else 0,
                        1,
                        false,
                        nodeVar.config.getOrElse(SemanticsProperties.Selected) { false }
                    )
                    if (itemInfo != null) {
                        builder.setCollectionInfo(itemInfo)
                    }
                }
            }
        }
    }
}

// check whether items align horizontally or vertically
private fun isAlignedInLine(nodes: List<SemanticsNode>): Boolean {
    // Fewer than two nodes count as horizontal, which yields one row in applyScrollInfo.
    if (nodes.size < 2)
        return true
    var previousOffset = nodes[0].boundsInRoot.position
    // Adds up the absolute x and y gaps between consecutive nodes. For positions (0,0), (100,0)
    // and (200,5) the totals are x 200 and y 5, so the nodes are horizontal. Equal totals count as
    // vertical.
    val distances = nodes
        .drop(1)
        .map {
            val distance = Point(
                abs(previousOffset.x - it.boundsInRoot.position.x),
                abs(previousOffset.y - it.boundsInRoot.position.y)
            )
            previousOffset = it.boundsInRoot.position
            distance
        }.reduce { acc, offset -> acc + offset }
    return distances.y < distances.x
}

/**
 * Keeps the row and column counts, and always passes false and 0 for the remaining two arguments.
 */
private fun CollectionInfo.toRangeInfo() = CountryInfoScreen.RangeInfo.create(rowCount, columnCount, false, 0)

/**
 * A negative row or column count marks the parent's info as unusable, so applyItemInfo sets no
 * item info.
 */
private fun isInvalidScrollRange(rangeInfo: CollectionInfo): Boolean = rangeInfo.rowCount < 0 || rangeInfo.columnCount < 0
