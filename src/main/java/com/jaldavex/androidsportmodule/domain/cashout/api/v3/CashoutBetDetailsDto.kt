/*
 * Holds one bet's cashout details as decoded from JSON by Moshi, mapping short wire keys such as
 * "i", "mst" and "pmi" onto readable property names, with nested event, selection, cashout and
 * ended-bet DTOs.
 */
package com.jaldavex.androidsportmodule.domain.cashout.api.v3

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.EndedBetDetailInfoDto
import com.jaldavex.data.cashout.v3.BetDetailCashoutInfoDto
import com.jaldavex.data.cashout.v3.CashoutBetDetailEventResourcesDto
import com.squareup.moshi.Json
import java.util.Date

/**
 * Every property is nullable and defaults to null, so a key missing from the payload decodes to
 * null instead of failing. Moshi has no built-in java.util.Date adapter, so the decoding instance
 * must supply one for "d".
 */
data class CashoutBetDetailsDto(
    @Json(name = "i")
    val matchId: Int? = null,
    @Json(name = "mst")
    val matchHasBeenStarted: Boolean? = null,
    @Json(name = "ppl")
    val isPrelivePlayingLive: Boolean? = null,
    @Json(name = "pmi")
    val preLivePlayingLiveMatchId: Int? = null,
    @Json(name = "er")
    val eventResources: CashoutBetDetailEventResourcesDto? = null,
    @Json(name = "odds")
    val odds: Double? = null,
    @Json(name = "handicap")
    val handicap: Double? = null,
    @Json(name = "statusCode")
    val statusCode: Int? = null,
    @Json(name = "betDetailCashOutInfo")
    val betDetailCashOutInfo: BetDetailCashoutInfoDto? = null,
    @Json(name = "selectionResources")
    val selectionResources: BetDetailSelectionResourcesDto? = null,
    @Json(name = "d")
    val eventDate: Date? = null,
    @Json(name = "hls")
    val hasLiveStreaming: Boolean? = null,
    @Json(name = "endedBetDetailInfo")
    val endedBetDetailInfo: EndedBetDetailInfoDto? = null,
    @Json(name = "iefb")
    val isEligibleForMultiplus: Boolean? = null
)
