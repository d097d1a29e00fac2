/*
 * Moshi maps a bet-detail cashout JSON object onto this class; every field is nullable and
 * defaults to null, so a missing key leaves that field null.
 */
package com.jaldavex.data.cashout.v3

import com.squareup.moshi.Json

data class BetDetailCashoutInfoDto(
    @Json(name = "matchId")
    val matchId: Int? = null,
    @Json(name = "matchHasBeenStarted")
    val matchHasBeenStarted: Boolean? = null,
    @Json(name = "isPrelivePlayingLive")
    val isPrelivePlayingLive: Boolean? = null,
    @Json(name = "preLivePlayingLiveMatchId")
    val preLivePlayingLiveMatchId: Int? = null,
    @Json(name = "eventResources")
    val eventResources: CashoutBetDetailEventResourcesDto? = null
)
