/*
 * Moshi model of a bank account record; every field is nullable with a null default, so any key
 * absent from the JSON stays null and a partial payload still decodes.
 */
package com.jaldavex.data.document

import com.squareup.moshi.Json

/**
 * Each JSON key matches its Kotlin name exactly, and the three additionalInfo slots carry no fixed
 * meaning within this class.
 */
data class BankAccountDto(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "bankName") val bankName: String? = null,
    @Json(name = "sortCode") val sortCode: String? = null,
    @Json(name = "fiscalCode") val fiscalCode: String? = null,
    @Json(name = "payee") val payee: String? = null,
    @Json(name = "branchAddress") val branchAddress: String? = null,
    @Json(name = "accountType") val accountType: String? = null,
    @Json(name = "additionalInfo1") val additionalInfo1: String? = null,
    @Json(name = "additionalInfo2") val additionalInfo2: String? = null,
    @Json(name = "additionalInfo3") val additionalInfo3: String? = null,
    @Json(name = "accountNumber") val accountNumber: String? = null,
    @Json(name = "bankCode") val bankCode: String? = null
)
