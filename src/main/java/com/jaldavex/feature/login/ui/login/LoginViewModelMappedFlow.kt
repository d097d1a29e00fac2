/*
 * Presents a DigestEvent flow as a flow of NoneState events only, by routing each collection
 * through LoginViewModelFilteringCollector. Upstream order is kept, and other events never reach
 * the collector.
 */
package com.jaldavex.feature.login.ui.login

import app.account.data.DigestEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginViewModelMappedFlow(
    private val flow: Flow<DigestEvent>
) : Flow<DigestEvent.NoneState> {
    override suspend fun collect(collector: FlowCollector<DigestEvent.NoneState>) {
        flow.collect(
            LoginViewModelFilteringCollector(
                collector
            )
        )
    }
}
