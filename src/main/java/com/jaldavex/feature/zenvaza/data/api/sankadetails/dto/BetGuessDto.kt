/*
 * Describes one player's guess on a bet, with four required fields (player name, status, bet id,
 * selection id) and optional time ranges, reward details, odds and side.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.GuessStatus
import app.model.TeamSide

/**
 * The property odds is read from the JSON key "bet_odds" and selectionSide from "selection_side".
 */
@JsonClass(generateAdapter = true)
data class BetGuessDto(
    @Json(name = "player_name")
    val playerName: String,
    @Json(name = "status")
    val status: GuessStatus,
    @Json(name = "bet_id")
    val betId: String,
    @Json(name = "selection_id")
    val selectionId: Long,
    @Json(name = "time_range")
    val timeRange: TimeRangeDto?,
    @Json(name = "reward_details")
    val rewardDetails: RewardDetailsDto?,
    @Json(name = "winning_time_ranges")
    val winningTimeRanges: List<TimeRangeDto>?,
    @Json(name = "bet_odds")
    val odds: Double?,
    @Json(name = "selection_side")
    val selectionSide: TeamSide?,
)
