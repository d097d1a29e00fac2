/*
 * Placement outcome: a required result code, an optional detailed code, and an optional amount
 * read from the JSON key maximalAmount.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutPlacementResultDto(

    @Json(name = "result")
    val result: Int,

    @Json(name = "detailedResult")
    val detailedResult: Int?,

    @Json(name = "maximalAmount")
    val reofferNewAmount: Double?
)
