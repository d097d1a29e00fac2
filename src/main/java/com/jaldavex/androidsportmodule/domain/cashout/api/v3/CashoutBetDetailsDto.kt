package com.jaldavex.androidsportmodule.domain.cashout.api.v3

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.EndedBetDetailInfoDto
import com.jaldavex.data.cashout.v3.BetDetailCashoutInfoDto
import com.jaldavex.data.cashout.v3.CashoutBetDetailEventResourcesDto
import j.l.a.g_2
import java.util.Date

/**
 * Every field is nullable and defaults to null, so an instance can be built with any subset of
 * fields. Callers must handle null for each one, and for the Boolean flags null is a third state
 * distinct from false.
 */
data class CashoutBetDetailsDto(
    @g_2(name = "i")
    val matchId: Int? = null,
    @g_2(name = "mst")
    val matchHasBeenStarted: Boolean? = null,
    @g_2(name = "ppl")
    val isPrelivePlayingLive: Boolean? = null,
    @g_2(name = "pmi")
    val preLivePlayingLiveMatchId: Int? = null,
    @g_2(name = "er")
    val eventResources: CashoutBetDetailEventResourcesDto? = null,
    @g_2(name = "odds")
    val odds: Double? = null,
    @g_2(name = "handicap")
    val handicap: Double? = null,
    @g_2(name = "statusCode")
    val statusCode: Int? = null,
    @g_2(name = "betDetailCashOutInfo")
    val betDetailCashOutInfo: BetDetailCashoutInfoDto? = null,
    @g_2(name = "selectionResources")
    val selectionResources: BetDetailSelectionResourcesDto? = null,
    @g_2(name = "d")
    val eventDate: Date? = null,
    @g_2(name = "hls")
    val hasLiveStreaming: Boolean? = null,
    @g_2(name = "endedBetDetailInfo")
    val endedBetDetailInfo: EndedBetDetailInfoDto? = null,
    @g_2(name = "iefb")
    val isEligibleForMultiplus: Boolean? = null
)
