/*
 * Tracks a vertical header offset from nested scrolling and reports its changes to a callback. A
 * saved float state is updated by a SnapScrollConnection, and an effect keyed on that connection
 * forwards new values.
 */
package com.jaldavex.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import com.jaldavex.compose.widget.list.SnapScrollConnection
import kotlinx.coroutines.flow.collectLatest

/**
 * Bind a nested scroll connection to compute offsetY and send its changes to onOffsetYChanged call back.
 */
@Composable
fun rememberHeaderScrollListeningConnection(
    onOffsetYChanged: (Float) -> Unit,
): SnapScrollConnection {
    val offsetYState = rememberSaveable { mutableFloatStateOf(0F) }
    val connection = remember(offsetYState.offsetY) {
        // Scroll events add their y delta to the offset, while a snap overwrites the offset with
        // the snapped y.
        SnapScrollConnection(
            onScroll = { offsetYState.offsetY += it.y },
            onSnap = { offsetYState.offsetY = it.y },
        )
    }

    LaunchedEffect(connection) {
        // snapshotFlow emits the current offset first and then only values that differ from the
        // previous one, so the callback gets each distinct offset.
        snapshotFlow { offsetYState.offsetY }
            .collectLatest { onOffsetYChanged(it) }
    }

    return connection
}

private var MutableFloatState.offsetY: Float
    get() = floatValue
    set(newValue) {
        floatValue = newValue
    }
