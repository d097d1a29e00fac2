/*
 * Holds the acceptance date and version of accepted terms and conditions, decoded from JSON.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's generated adapter maps the acceptance_date and acceptance_version keys, and absent keys
 * leave the fields null.
 */
@JsonClass(generateAdapter = true)
data class TermsAndConditionsDto(
    @Json(name = "acceptance_date")
    val validationDate: Date? = null,
    @Json(name = "acceptance_version")
    val version: String? = null,
)
