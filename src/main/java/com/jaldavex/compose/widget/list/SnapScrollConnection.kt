/*
 * After a child scrolls, this nested-scroll hook either triggers a snap or reports the scroll the
 * child consumed.
 */
package com.jaldavex.compose.widget.list

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class SnapScrollConnection(
    private val onScroll: (Offset) -> Unit,
    val onSnap: (Offset) -> Unit
) : NestedScrollConnection {
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {

        // For example, available.y = 12f snaps, while available.y = 0f reports the negated
        // consumed offset.
        if (available.y > 0f) {
            // Positive leftover scroll: snap
            onSnap(Offset.Zero)
        } else {
            // Otherwise report the inverted consumed scroll
            onScroll(-consumed)
        }

        // Returning zero claims none of the leftover scroll.
        return Offset.Zero
    }
}
