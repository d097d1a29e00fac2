/*
 * Maps each lazy-list layout snapshot to a non-negative Dp height and stores it in a shared
 * MutableState that the composable returns to callers.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Writes the space left below the last visible item whose key is not excluded. */
internal class LeftSpaceCollector(
    private val scope: CoroutineScope,
    private val excludedItemKeys: ImmutableList<Any>,
    private val height: MutableState<Dp>,
    private val density: Density,
    private val imeHeight: State<Int>
) : FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(value: LazyListLayoutInfo) {
        // Searches from the end, so this picks the bottom-most visible item whose key is not
        // excluded.
        val lastItem =
            value.visibleItemsInfo.lastOrNull { !excludedItemKeys.contains(it.key) }
        height.value = if (lastItem != null) {
            val viewportHeight = value.viewportSize.height
            // All values are pixels; e.g. viewport 1000, afterContentPadding 50, IME 300 and item
            // size 200 give 1050, which is 525.dp at density 2.
            val availableHeight = (viewportHeight - value.afterContentPadding) + imeHeight.value - lastItem.size
            with(density) {
                // A negative result becomes zero before the pixel-to-Dp conversion.
                availableHeight.coerceAtLeast(0).toDp()
            }
        } else {
            // Used when no item is visible or every visible item is excluded.
            0.dp
        }
    }
}
