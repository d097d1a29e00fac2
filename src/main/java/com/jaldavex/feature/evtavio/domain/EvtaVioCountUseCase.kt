/*
 * Passes through the count flow of the injected MyBetsCountRepository and adds no logic of its
 * own.
 */
package com.jaldavex.feature.evtavio.domain

import repositories.MyBetsCountRepository

class EvtaVioCountUseCase(
    private val evtaVioCountRepository: MyBetsCountRepository,
) {
    fun observeCount() = evtaVioCountRepository.observeCount()
}
