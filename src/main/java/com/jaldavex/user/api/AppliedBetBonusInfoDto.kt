/*
 * Holds one JSON object's worth of values: an id, odds and selection-count limits, a list of
 * PercentageDto entries, a status code, four dates, two code strings, three flags and two amount
 * fields. Every property is nullable and defaults to null, so a JSON object may omit any key.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AppliedBetBonusInfoDto(
    @Json(name = "multipleBoostId")
    val multipleBoostId: Long? = null,
    @Json(name = "minOdds")
    val minOdds: Double? = null,
    @Json(name = "minNbSelection")
    val minNbSelection: Int? = null,
    @Json(name = "maxNbSelection")
    val maxNbSelection: Int? = null,
    @Json(name = "percentages")
    val percentages: List<PercentageDto>? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "creationDate")
    val creationDate: Date? = null,
    @Json(name = "startDate")
    val startDate: Date? = null,
    @Json(name = "endDate")
    val endDate: Date? = null,
    @Json(name = "suspendDate")
    val suspendDate: Date? = null,
    @Json(name = "countryCode")
    val countryCode: String? = null,
    @Json(name = "isGrossWinnings")
    val isGrossWinnings: Boolean? = null,
    @Json(name = "isBonusPercentLadder")
    val isBonusPercentLadder: Boolean? = null,
    @Json(name = "maxBoostAmount")
    val maxBoostAmount: Double? = null,
    @Json(name = "maxBoostAmountCurrencyCode")
    val maxBoostAmountCurrencyCode: String? = null,
    @Json(name = "notEligibleSelectionNullifiesAllBoost")
    val notEligibleSelectionNullifiesAllBoost: Boolean? = null,
    @Json(name = "freebetsAmountThreshold")
    val freebetsAmountThreshold: Double? = null,
)
