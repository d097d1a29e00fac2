/*
 * Keeps the selected tab as a MatchStatus in a StateFlow that starts at Ongoing; setTab overwrites
 * it, and observeTab emits the current value and each later one.
 */
package com.jaldavex.feature.evtavio.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import repositories.MyBetsRepository
import status.MatchStatus

class EvtaVioTabRepository : MyBetsRepository {
    private val tabState = MutableStateFlow<MatchStatus>(MatchStatus.Ongoing)

    private val tab: Flow<MatchStatus> = tabState

    override fun observeTab(): Flow<MatchStatus> = tab

    override fun setTab(tab: MatchStatus) {
        tabState.value = tab
    }
}
