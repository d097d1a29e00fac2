/*
 * Holds the no-tax eligibility rules, a minimum selection count and three flags; generateAdapter =
 * true requests a generated adapter that maps the snake_case JSON keys.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NoTaxEligibilityDto(
    @Json(name = "min_selections") public val minSelections: Int,
    @Json(name = "enable_for_system_bet") public val enableForSystemBet: Boolean,
    @Json(name = "enable_for_dradalor") public val enableForDradalor: Boolean,
    @Json(name = "enable_for_virtual_sport") public val enableForVirtualSport: Boolean,
)
