/*
 * Wraps a Boolean flow so its collectors receive only true values, routing each upstream emission
 * through WindowFocusedFilterCollector.
 */
package com.jaldavex.compose.windowfocused

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WindowFocusedFlow(
    private val flow: Flow<Boolean>
): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            collector = WindowFocusedFilterCollector(
                collector = collector
            )
        )
    }
}
