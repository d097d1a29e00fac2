/*
 * Holds a bet bonus payload that Moshi decodes, with each @Json name matching its property name.
 * Every property is nullable with a null default, so a key missing from the JSON can be left null.
 */
package com.jaldavex.data.betsettings

import com.squareup.moshi.Json
import java.util.Date

/**
 * Moshi has no built-in Date adapter, so the four Date fields decode only if the Moshi instance in
 * use registers one.
 */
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
  val notEligibleSelectionNullifiesAllBoost: Boolean? = null
)
