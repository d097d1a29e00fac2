package com.jaldavex.compose.scroll

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp

/**
 * A nested scroll connection that collapses content by up to [maxOffset]; null means nothing
 * collapses.
 */
interface CollapsingScrollConnection : NestedScrollConnection {
    val maxOffset: Dp?
}
