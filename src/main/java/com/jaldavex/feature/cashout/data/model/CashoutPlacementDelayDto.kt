/*
 * Holds an optional encrypted string and an optional delay number; either may be absent or null in
 * JSON.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutPlacementDelayDto(

    @Json(name = "encryptedData")
    val encryptedData: String?,

    @Json(name = "delay")
    val delay: Int?
)
