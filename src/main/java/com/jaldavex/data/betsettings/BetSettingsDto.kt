/*
 * Holds betting configuration parsed from JSON by Moshi. It covers odds and stake limits, refresh
 * periods, feature flags and two nested objects, one of them BettingPermissionDto. Each @Json name
 * matches its Kotlin property name, so the wire key stays the same only while the annotation is
 * kept when a property is renamed. The class does no validation or conversion, so callers get raw
 * values and must handle null themselves.
 */
package com.jaldavex.data.betsettings

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a key that is missing or sent as null
 * arrives as null. Numeric types are mixed. Odds limits and minimum stake are Double, while
 * maximum stakes, refresh periods, the winnings limit, combinedBetMaximumOdds and
 * numberOfBetsEligibleForCashout are Float, so checking a stake against both of its bounds
 * compares values of different precision.
 */
data class BetSettingsDto(
  @Json(name = "minimumOddsLimit")
  val minimumOddsLimit: Double? = null,
  @Json(name = "maximumOddsLimit")
  val maximumOddsLimit: Double? = null,
  @Json(name = "minimumOddsLimitLive")
  val minimumOddsLimitLive: Double? = null,
  @Json(name = "minimumStakeAmount")
  val minimumStakeAmount: Double? = null,
  @Json(name = "maximumPreLiveStakeAmount")
  val maximumPreLiveStakeAmount: Float? = null,
  @Json(name = "maximumLiveStakeAmount")
  val maximumLiveStakeAmount: Float? = null,
  @Json(name = "maximumNumberOfStakes")
  val maximumNumberOfStakes: Int? = null,
  @Json(name = "oddsFormat")
  val oddsFormat: String? = null,
  @Json(name = "oddsSeparator")
  val oddsSeparator: String? = null,
  @Json(name = "appliedBetBonusInfo")
  val appliedBetBonusInfo: AppliedBetBonusInfoDto? = null,
  @Json(name = "preLiveRefreshTimePeriodInSeconds")
  val preLiveRefreshTimePeriodInSeconds: Float? = null,
  @Json(name = "liveRefreshTimePeriodInSeconds")
  val liveRefreshTimePeriodInSeconds: Float? = null,
  @Json(name = "generalRefreshTimePeriodInSeconds")
  val generalRefreshTimePeriodInSeconds: Float? = null,
  @Json(name = "preLiveMatchRefreshTimePeriodInSeconds")
  val preLiveMatchRefreshTimePeriodInSeconds: Float? = null,
  @Json(name = "cashOutRefreshTimeInSeconds")
  val cashOutRefreshTimeInSeconds: Float? = null,
  @Json(name = "maximumPotentialWinningsLimit")
  val maximumPotentialWinningsLimit: Float? = null,
  @Json(name = "couldHaveBetRestrictions")
  val couldHaveBetRestrictions: Boolean? = null,
  @Json(name = "bettingPermission")
  val bettingPermission: BettingPermissionDto? = null,
  @Json(name = "areSystemBetsAvailable")
  val areSystemBetsAvailable: Boolean? = null,
  @Json(name = "isColossusAvailable")
  val isColossusAvailable: Boolean? = null,
  @Json(name = "colossusUrl")
  val colossusUrl: String? = null,
  @Json(name = "isCashoutEnabled")
  val isCashoutEnabled: Boolean? = null,
  @Json(name = "isHasCashoutOffer")
  val isHasCashoutOffer: Boolean? = null,
  @Json(name = "numberOfBetsEligibleForCashout")
  val numberOfBetsEligibleForCashout: Float? = null,
  @Json(name = "isStreamingAvailable")
  val isStreamingAvailable: Boolean? = null,
  @Json(name = "isNewCalendarPageAvailable")
  val isNewCalendarPageAvailable: Boolean? = null,
  @Json(name = "combinedBetMaximumOdds")
  val combinedBetMaximumOdds: Float? = null,
  @Json(name = "isDradalorEnabled")
  val isDradalorEnabled: Boolean? = null,
  @Json(name = "isPrematchAndLiveMultipleEnabled")
  val isPrematchAndLiveMultipleEnabled: Boolean? = null
)
