/*
 * Parses a currency whose code, label, symbol and shortSymbol are all required, non-null strings.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class CurrencyDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "symbol")
    val symbol: String,
    @Json(name = "shortSymbol")
    val shortSymbol: String,
)
