/*
 * Hosts a platform SurfaceView inside Compose and passes it to a caller-supplied binder once it
 * exists. AndroidView's factory creates the view and writes it into state. That state change
 * drives a DisposableEffect that binds the stream and calls the stop callback when the effect is
 * torn down.
 */
package com.jaldavex.core.streaming.ui

import android.view.SurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Compose composable that initializes a surfaceView.
 *
 *******************************************************************
 *
 * Composable qui initialise un surfaceView.
 */
@Composable
fun MediaSurfacePlayer(
    onBindStream: (SurfaceView) -> Unit,
    onStopStream: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts as null because the view exists only after AndroidView runs its factory. Setting it
    // triggers recomposition and restarts the effect below.
    var surfaceView by remember { mutableStateOf<SurfaceView?>(null) }
    val currentSurfaceView by rememberUpdatedState(surfaceView)

    AndroidView(
        factory = { context -> SurfaceView(context).also { surfaceView = it } },
        modifier = modifier,
    )

    // Keyed on the view. The first run sees null and binds nothing. When the key becomes the view,
    // the previous effect's onDispose calls onStopStream once, and then onBindStream receives the
    // view.
    DisposableEffect(currentSurfaceView) {
        currentSurfaceView?.let { view -> onBindStream(view) }

        onDispose {
            onStopStream()
        }
    }
}
