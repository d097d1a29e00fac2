/*
 * Pairs a bet type string with a list of stake entries under the JSON keys bet_type and
 * stakeOccurrences.
 */
package com.jaldavex.galsavex.domain.models.suggestedstake

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedStakeJson(
        @Json(name = "bet_type")
        val betType: String,

        @Json(name = "stakeOccurrences")
        val content: List<StakeOccurrenceJson>
    )
