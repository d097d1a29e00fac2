/*
 * Turns vertical nested-scroll deltas into a collapse offset before the child list scrolls. The
 * offset is a caller-owned MutableState kept between minus maxOffset and zero, so the UI reading
 * it redraws. While maxOffset is null, every delta passes through unconsumed.
 */
package com.jaldavex.compose.scroll

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CollapsingNestedScrollConnection(
    private val collapseOffset: MutableState<Dp>,
) : NestedScrollConnection, CollapsingScrollConnection {

    override var maxOffset: Dp? = null
        private set

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {

        return maxOffset?.let { maxOffsetValue ->

            val delta = Dp(available.y)
            val oldOffset = collapseOffset.value
            val newOffset = oldOffset + delta

            // Example: maxOffset 100.dp, offset -90.dp, delta -30 gives -120, clamped to -100, so
            // only -10 is consumed.
            collapseOffset.value = newOffset.coerceIn(-maxOffsetValue, 0.dp)

            // The vertical delta is consumed as far as the offset actually moved
            Offset(0f, (collapseOffset.value - oldOffset).value)
        } ?: Offset.Zero
    }
}
