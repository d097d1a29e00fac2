/*
 * Keeps the screen awake while the composable stays composed, setting the host view's flag and
 * clearing it on disposal.
 */
package com.jaldavex.compose.sideeffects

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.LocalView

@Composable
fun LockScreenEffect() {
    val view = LocalView.current
    // Keyed on the view: if it changes, the old view's flag is cleared before the new one is set.
    DisposableEffect(view) {
        enableKeepScreenOn(view)
    }
}

private fun DisposableEffectScope.enableKeepScreenOn(view: View): DisposableEffectResult {
    view.keepScreenOn = true
    return KeepScreenOnDisposable(view)
}
