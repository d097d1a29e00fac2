/*
 * Adapts a suspend block into a FlowCollector, so every emitted Boolean, true or false, reruns the
 * block in the given scope.
 */
package com.jaldavex.compose.windowfocused

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class WindowFocusedCollector(
    private val block: suspend CoroutineScope.() -> Unit,
    private val scope: CoroutineScope
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        scope.block()
    }
}
