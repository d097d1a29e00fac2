package com.jaldavex.compose.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Keeps a vertical offset within [-collapseDistance, 0]. Here 0 is fully expanded and
 * -collapseDistance is fully collapsed.
 */
class CollapsingContentNestedScrollConnection(private val collapseDistance: Int) : NestedScrollConnection {

    var offset: Int by mutableIntStateOf(0)
        private set

    // Consumes the vertical scroll needed to move the offset within [-collapseDistance, 0].
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // The int cast truncates fractional scroll toward zero, so sub-pixel deltas are dropped.
        val delta = available.y.toInt()
        val previous = offset
        offset = (offset + delta).coerceIn(-collapseDistance, 0)
        // Reports only the distance actually applied. For example, offset -90 with delta -30
        // clamps to -100 and returns y = -10.
        return Offset(0f, (offset - previous).toFloat())
    }

    // Snaps the content to fully collapsed or fully expanded, whichever half it is in.
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val minOffset = -collapseDistance
        // With collapseDistance 100, offsets -100..-50 snap to -100 and -49..0 snap to 0. For 101,
        // -50 is the boundary too, because int division truncates.
        if (offset <= minOffset / 2 && minOffset <= offset) {
            offset = minOffset
        } else if (-collapseDistance / 2 <= offset && offset < 1) {
            offset = 0
        }
        return super.onPostFling(consumed, available)
    }

    /**
     * Returns to fully expanded.
     */
    fun reset() {
        offset = 0
    }
}

/**
 * Reuses the stored connection, including its offset, unless collapseDistance changes. Then it builds
 * a new one starting at offset 0.
 */
@Composable
fun rememberCollapsingContentNestedScrollConnection(collapseDistance: Int): CollapsingContentNestedScrollConnection =
    remember(collapseDistance) { CollapsingContentNestedScrollConnection(collapseDistance) }
