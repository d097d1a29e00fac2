/*
 * Maps one bet selection from the JSON API (its odds, result, market, match, sport and competition
 * details) into a Kotlin object, decoded by a Moshi adapter that is generated at compile time.
 * Nested combo-selection and supersub objects are parsed with their own DTO types.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Properties that are non-null and have no default, such as id, odds, matchLabel and isBoostedOdd,
 * must be present and non-null in the JSON, or the generated adapter throws. Absent fields with
 * defaults become null. Reading match_date_utc needs a Date adapter registered on the Moshi
 * instance, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class BetSelectionDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "odds")
    val odds: Double,
    @Json(name = "initial_odds")
    val initialOdds: Double?,
    @Json(name = "result")
    val result: String?,
    @Json(name = "selection_label")
    val selectionLabel: String?,
    @Json(name = "winning_selection_label")
    val winningSelectionLabel: String?,
    @Json(name = "market_id")
    val marketId: String?,
    @Json(name = "market_label")
    val marketLabel: String?,
    @Json(name = "match_label")
    val matchLabel: String,
    @Json(name = "match_id")
    val matchId: Long,
    @Json(name = "match_status")
    val matchStatus: String,
    @Json(name = "sport_label")
    val sportLabel: String,
    @Json(name = "contestant1")
    val contestant1: String?,
    @Json(name = "contestant2")
    val contestant2: String?,
    @Json(name = "sport_id")
    val sportId: String?,
    @Json(name = "competition_label")
    val competitionLabel: String,
    @Json(name = "competition_season_label")
    val competitionSeasonLabel: String?,
    @Json(name = "competition_round_label")
    val competitionRoundLabel: String?,
    @Json(name = "competition_group_label")
    val competitionGroupLabel: String?,
    @Json(name = "competition_id")
    val competitionId: Long?,
    @Json(name = "is_mbb_eligible")
    val isMbbEligible: Boolean?,
    @Json(name = "is_boosted_odd")
    val isBoostedOdd: Boolean,
    @Json(name = "match_date_utc")
    val matchDate: Date?,
    @Json(name = "has_live_streaming")
    val hasLiveStreaming: Boolean?,
    @Json(name = "combo_selection_details")
    val comboSelections: List<BetComboSelectionDto>? = null,
    @Json(name = "is_outright")
    val isOutright: Boolean?,
    @Json(name = "supersub")
    val supersub: SuperSubSelectionDto? = null,
    @Json(name = "sport_code")
    val sportCode: String? = null,
    @Json(name = "is_virtual")
    val isVirtual: Boolean?,
)
