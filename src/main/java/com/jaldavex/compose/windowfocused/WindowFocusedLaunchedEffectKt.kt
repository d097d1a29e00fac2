/*
 * Runs a suspend block inside a LaunchedEffect each time the window's focus state becomes true,
 * and restarts that watch whenever any key changes.
 */
package com.jaldavex.compose.windowfocused

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalWindowInfo
import kotlinx.coroutines.CoroutineScope

@Composable
fun WindowFocusedLaunchedEffect(
    vararg keys: Any?,
    block: suspend CoroutineScope.() -> Unit
) {
    val windowInfo = LocalWindowInfo.current

    // snapshotFlow emits the current focus first and then only changes, so the block runs at start
    // if the window is already focused and again on each regain.
    LaunchedEffect(*keys) {
        // Runs the block each time the window gains focus
        WindowFocusedFlow(
            flow = snapshotFlow { windowInfo.isWindowFocused }
        ).collect(
            collector = WindowFocusedCollector(
                block = block,
                scope = this
            )
        )
    }
}
