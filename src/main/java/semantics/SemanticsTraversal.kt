package semantics

import accessibility.CountryInfoScreen
import androidx.compose.ui.semantics.a
import androidx.compose.ui.semantics.b_2
import androidx.compose.ui.semantics.n_2
import androidx.compose.ui.semantics.q_2
import androidx.compose.ui.util.fastForEach
import geometry.Point
import kotlin.math.abs

fun hasScrollActions(nodeVar: n_2): Boolean {
    with(nodeVar.n()) {
        if (a(q_2.a()) != null || a(q_2.z()) != null) {
            return true
        }
    }
    return false
}

/**
 * Stored info wins. Otherwise counts are derived only when q_2.z() is set and some child carries
 * A(). With neither, range info is left unset.
 */
internal fun applyScrollInfo(nodeVar: n_2, builder: CountryInfoScreen) {
    val scrollInfo = nodeVar.n().a(q_2.a());
    if (scrollInfo != null) {
        builder.setRangeInfo(scrollInfo.toRangeInfo())
    } else {
        // Without stored info, build it from the children that carry the A() key.
        val itemIndexStrategies = mutableListOf<n_2>()
        if (nodeVar.n().a(q_2.z()) != null) {
            for (item in nodeVar.t()) {
                if (item.n().e(q_2.A())) {
                    itemIndexStrategies.add(item)
                }
            }
        }
        if (itemIndexStrategies.isNotEmpty()) {
            val isAlignHorizontally = isAlignedInLine(itemIndexStrategies)
            // Three children in a row give create(1, 3, false, 0); stacked, they give create(3, 1,
            // false, 0).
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

internal fun applyItemInfo(nodeVar: n_2, builder: CountryInfoScreen) {
    // The value under the b() key is only passed on, not used here.
    android.support.v4.media.session.b_2.a(nodeVar.n().a(q_2.b()))
    val parent = nodeVar.r()
    if (parent != null && parent.n().a(q_2.z()) != null) {
        // Skip parents whose info has a negative count.
        val parentScrollInfo = parent.n().a(q_2.a())
        // A missing value counts as valid, so the index is still computed.
        val isParentScrollInfoInvalid =
            parentScrollInfo != null && isInvalidScrollRange(parentScrollInfo)
        if (!isParentScrollInfoInvalid) {
            // Calculate the location of this node in parent node's list of items.
            if (nodeVar.n().e(q_2.A())) {
                val items = mutableListOf<n_2>()
                var itemIndex = 0
                // Equal orders aren't counted, so the node never counts itself. Siblings with
                // orders 0, 1 and 2, with this node at 2, give index 2.
                parent.t().fastForEach {
                    if (it.n().e(q_2.A())) {
                        items.add(it)
                        // itemIndex counts the matching siblings ordered before this node
                        if (it.q().order < nodeVar.q().order) {
                            itemIndex++
                        }
                    }
                }
                if (items.isNotEmpty()) {
                    val isAlignHorizontally = isAlignedInLine(items)
                    // The index goes in the third slot when siblings run in a line and in the
                    // first otherwise, matching the count layout in applyScrollInfo. The third of
                    // a row gives (0, 1, 2, 1, ...).
                    val itemInfo = CountryInfoScreen.CollectionInfo.create(
                        if (isAlignHorizontally) 0 else itemIndex,
                        1,
                        if (isAlignHorizontally) itemIndex else 0,
                        1,
                        false,
                        nodeVar.n().j(q_2.A()) { false }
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
private fun isAlignedInLine(nodes: List<n_2>): Boolean {
    // Zero or one node counts as in line. This also keeps reduce below off an empty list.
    if (nodes.size < 2)
        return true
    var previousOffset = nodes[0].i().position
    // Sums the gaps between neighbours: (0,0), (100,0), (200,5) give x 200 and y 5, so the nodes
    // are in line. Equal totals count as not in line.
    val distances = nodes
        .drop(1)
        .map {
            val distance = Point(
                abs(previousOffset.x - it.i().position.x),
                abs(previousOffset.y - it.i().position.y)
            )
            previousOffset = it.i().position
            distance
        }.reduce { acc, offset -> acc + offset }
    return distances.y < distances.x
}

private fun b_2.toRangeInfo() = CountryInfoScreen.RangeInfo.create(b(), a(), false, 0)

private fun isInvalidScrollRange(rangeInfo: b_2): Boolean = rangeInfo.b() < 0 || rangeInfo.a() < 0
