/*
 * Models a JSON object whose id, bet and adjustment keys fill approvalId, a BetResponseDto and an
 * AdjustmentDto.
 */
package com.jaldavex.feature.evretix.data.model

import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvreTixDto(
    @Json(name = "id") val approvalId: String,
    @Json(name = "bet") val bet: BetResponseDto,
    @Json(name = "adjustment") val adjustment: AdjustmentDto,
)
