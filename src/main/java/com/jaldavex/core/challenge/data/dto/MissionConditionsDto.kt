/*
 * Describes the conditions a mission can carry: stake, odds and selection minimums, lists of
 * match, sport, competition and market-type identifiers, bet flags, a minimum deposit and an
 * eligible game count, each mapped from its snake_case key.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter defaults to null, so any subset of these keys may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class MissionConditionsDto(
    @Json(name = "min_stake")
    val minStake: Double? = null,
    @Json(name = "min_odds")
    val minOdds: Double? = null,
    @Json(name = "minimum_selection_count")
    val minSelectionsCount: Int? = null,
    @Json(name = "match_ids")
    val matchIds: List<Long>? = null,
    @Json(name = "sport_codes")
    val sportCodes: List<String>? = null,
    @Json(name = "competition_ids")
    val competitionIds: List<Long>? = null,
    @Json(name = "market_type_ids")
    val marketTypeIds: List<String>? = null,
    @Json(name = "bet_has_been_placed")
    val hasPlacedBet: Boolean? = null,
    @Json(name = "is_live_bet")
    val isLiveBet: Boolean? = null,
    @Json(name = "is_dradalor")
    val isDradalor: Boolean? = null,
    @Json(name = "minimum_deposit_amount")
    val minimumDepositAmount: Int? = null,
    @Json(name = "eligible_games_count")
    val eligibleGamesCount: Int? = null,
)
