/*
 * Cashout confirmation payload holding one boolean, which Moshi maps to the snake_case key
 * cashout_confirmation.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutConfirmationRequestDto(
    @Json(name = "cashout_confirmation")
    val cashoutConfirmation: Boolean,
)
