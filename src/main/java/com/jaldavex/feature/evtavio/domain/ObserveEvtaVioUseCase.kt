/*
 * Exposes the repository's tab flow, the read side of the tab state.
 */
package com.jaldavex.feature.evtavio.domain

import repositories.MyBetsRepository

class ObserveEvtaVioUseCase(
    private val evtaVioRepository: MyBetsRepository,
) {
    fun observeEvtaVio() = evtaVioRepository.observeTab()
}
