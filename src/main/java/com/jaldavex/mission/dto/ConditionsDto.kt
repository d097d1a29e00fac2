/*
 * Moshi-mapped goal conditions: minimum stake and odds plus lists of match, sport, competition and
 * market-type ids, where market types are strings and every field defaults to null.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json

data class ConditionsDto(
        @Json(name = "min_stake") val minStake: Double? = null,
        @Json(name = "min_odds") val minOdds: Double? = null,
        @Json(name = "match_ids") val matchIds: List<Long>? = null,
        @Json(name = "sport_ids") val sportIds: List<Long>? = null,
        @Json(name = "competition_ids") val competitionIds: List<Long>? = null,
        @Json(name = "market_type_ids") val marketTypeIds: List<String>? = null,
)
