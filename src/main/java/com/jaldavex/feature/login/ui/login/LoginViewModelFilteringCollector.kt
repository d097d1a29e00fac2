/*
 * Lets a collector that takes only NoneState events receive an untyped stream.
 */
package com.jaldavex.feature.login.ui.login

import app.account.data.DigestEvent
import kotlinx.coroutines.flow.FlowCollector

class LoginViewModelFilteringCollector(
    private val collector: FlowCollector<DigestEvent.NoneState>,
) : FlowCollector<Any?> {

    // Forwards only NoneState events
    override suspend fun emit(value: Any?) {
        // The is-check smart-casts value for the typed emit, and null and all other values are
        // dropped.
        if (value is DigestEvent.NoneState) {
            collector.emit(value)
        }
    }
}
