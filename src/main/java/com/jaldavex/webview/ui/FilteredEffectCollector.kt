/*
 * Passes only JavascriptEffect values from an untyped flow on to the wrapped ViewEffect collector
 * and silently drops every other value.
 */
package com.jaldavex.webview.ui

import com.jaldavex.webview.ViewEffect
import kotlinx.coroutines.flow.FlowCollector

class FilteredEffectCollector(
        private val collector: FlowCollector<ViewEffect>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is ViewEffect.JavascriptEffect -> collector.emit(value)
        }
    }
}
