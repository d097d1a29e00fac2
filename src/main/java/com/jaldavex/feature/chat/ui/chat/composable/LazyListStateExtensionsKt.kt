/*
 * Turns a lazy list's layout into a remembered Dp state for the vertical space it leaves free,
 * kept current by a coroutine. LaunchedEffect feeds each layout snapshot to LeftSpaceCollector,
 * which writes into the same state this function returns.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

@Composable
public fun LazyListState.rememberLeftSpaceInVerticalLazyList(
    excludedItemKeys: ImmutableList<Any>
): State<Dp> {
    val leftSpace = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // rememberUpdatedState lets the long-running effect read the latest keyboard inset in pixels
    // without restarting.
    val imeHeight = rememberUpdatedState(WindowInsets.ime.getBottom(density))

    // Keyed only on the list state, so the collector keeps the excludedItemKeys and density from
    // the first composition for that list.
    LaunchedEffect(this) {
        // snapshotFlow emits again whenever layoutInfo changes.
        snapshotFlow { layoutInfo }
            .collect(
                LeftSpaceCollector(
                    this,
                    excludedItemKeys,
                    leftSpace,
                    density,
                    imeHeight
                )
            )
    }

    return leftSpace
}
