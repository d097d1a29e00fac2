/*
 * Holds the bet settings read from JSON and maps each Kotlin property to its snake_case key
 * through @Json. Several keys differ from their property names, for example
 * combined_bet_maximum_odds maps to maximumOddsLimit and cancel_bet_delay_ms to telmeVelDelay, so
 * renaming a @Json name changes the JSON format, not just the code.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.dto.AutoAcceptReoffer as AutoAcceptReOffer

/**
 * Six properties have no default, so their keys must be present in the JSON. The other eleven are
 * nullable with defaults; cashoutConfirmation defaults to true, not null, so an absent
 * cashout_confirmation key yields true.
 */
@JsonClass(generateAdapter = true)
data class BetSettingsDto(
    @Json(name = "minimum_odds_limit") val minimumOddsLimit: Double,
    @Json(name = "combined_bet_maximum_odds") val maximumOddsLimit: Double,
    @Json(name = "minimum_stake_amount") val minimumStakeAmount: Double? = null,
    @Json(name = "maximum_number_of_selections") val maximumNumberOfSelection: Int,
    @Json(name = "boost_template") val boostTemplate: BoostTemplateDto,
    @Json(name = "is_dradalor_enabled") val isDradalorEnabled: Boolean,
    @Json(name = "dradalor_mode") val dradalorMode: String,
    @Json(name = "maximum_potential_winnings_limit") val maximumPotentialWinningsLimit: Double? = null,
    @Json(name = "tax_on_stake_rate") val taxOnStakeRate: Double? = null,
    @Json(name = "tax_on_winnings_rate") val taxOnWinningsRate: Double? = null,
    @Json(name = "tax_on_winnings_threshold") val taxOnWinningsThreshold: Double? = null,
    @Json(name = "minimum_odds_per_added_selection") val pelmeVoMinimumOddsPerAddedSelection: Double? = null,
    @Json(name = "cancel_bet_delay_ms") val telmeVelDelay: Long? = null,
    @Json(name = "dradalor_minimum_odds") val minimumDradalorOddsLimit: Double? = null,
    @Json(name = "cashout_confirmation") val cashoutConfirmation: Boolean? = true,
    @Json(name = "options") val options: List<RegulatorOptionDto>? = null,
    @Json(name = "auto_accept_reoffer") val autoAcceptReOffer: AutoAcceptReOffer? = null
)
