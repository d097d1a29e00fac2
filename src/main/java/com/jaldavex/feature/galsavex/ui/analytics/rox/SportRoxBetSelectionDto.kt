package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys odds, is_live, event_id, sport_id and competition_id are required when parsing. Other
 * properties take these defaults when their key is absent, and a missing
 * pelladex_comboselection_count becomes null even though it has no default.
 */
@JsonClass(generateAdapter = true)
data class SportRoxBetSelectionDto(
    @Json(name = "odds") val odds: Double,
    @Json(name = "is_live") val isLive: Boolean,
    @Json(name = "event_id") val eventId: List<Long>,
    @Json(name = "sport_id") val sportId: List<String>,
    @Json(name = "competition_id") val competitionId: List<Long>,
    @Json(name = "hot_bet") val calsaLor: Boolean = false,
    @Json(name = "hottest_hot_bet") val hottestCalsaLor: Boolean = false,
    @Json(name = "pelladex_comboselection_count") val pelladexComboselectionCount: Int?,
    @Json(name = "edit_bet") val pelmeVo: Boolean = false,
    @Json(name = "selection_id") val selectionId: List<Long> = emptyList(),
    @Json(name = "top_mycombi") val velvaRo: Boolean = false,
    @Json(name = "top_multiple") val cytaTor: Boolean = false,
    @Json(name = "copy_mybet_id") val lorviLiaId: String? = null,
    @Json(name = "token_id") val tokenId: String? = null,
    @Json(name = "is_suggested_bet") val isSuggestedBet: Boolean = false,
    @Json(name = "is_virtual") val isVirtual: Boolean = false,
)
