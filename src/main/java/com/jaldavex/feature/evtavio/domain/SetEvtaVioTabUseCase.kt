/*
 * Writes the chosen tab into the repository; it is the write side paired with
 * ObserveEvtaVioUseCase.
 */
package com.jaldavex.feature.evtavio.domain

import repositories.MyBetsRepository
import status.MatchStatus

class SetEvtaVioTabUseCase(
    private val evtaVioRepository: MyBetsRepository,
) {
    fun setTab(tab: MatchStatus) = evtaVioRepository.setTab(tab)
}
