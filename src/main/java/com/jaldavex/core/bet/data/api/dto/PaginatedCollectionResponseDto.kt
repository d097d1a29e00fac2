/*
 * Wraps the required list of bets read from the JSON key bets.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginatedCollectionResponseDto(
    @Json(name = "bets") val bets: List<BetResponseDto>,
)
