package com.jaldavex.compose.windowfocused

import kotlinx.coroutines.flow.FlowCollector

internal class WindowFocusedFilterCollector(
    private val collector: FlowCollector<Boolean>
): FlowCollector<Boolean> {

    // Forwards only the values where the window is focused
    override suspend fun emit(value: Boolean) {
        // False values (focus lost) are dropped, so losing focus never runs the block.
        if (value) {
            collector.emit(value)
        }
    }
}
