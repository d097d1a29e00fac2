/*
 * Holds one account's IBAN string, read from and written to the JSON key iban.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccountDto(@Json(name = "iban") val iban: String)
