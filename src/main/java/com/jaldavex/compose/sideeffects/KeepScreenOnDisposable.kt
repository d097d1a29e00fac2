/*
 * Turns the view's keep-screen-on flag off when its disposable effect is disposed.
 */
package com.jaldavex.compose.sideeffects

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnDisposable(private val view: View) : DisposableEffectResult {
    override fun dispose() {
        view.keepScreenOn = false
    }
}
