package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data transfer object for currency data.
 *
 * @property code The currency code.
 * @property label The currency label.
 */
@JsonClass(generateAdapter = true)
data class CurrencyDto(

    @Json(name = "code")
    val code: String,

    @Json(name = "label")
    val label: String,
)
