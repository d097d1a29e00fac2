package com.jaldavex.core.bet.data.api.dto

import com.jaldavex.core.bet.data.api.dto.cashout.OngoingCashoutOfferDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi codegen builds the adapter. Non-null fields without defaults (id, bet_reference, bet_type,
 * placed_date_utc, odds, stake, is_dradalor, bet_selections) must be present and non-null, or
 * parsing throws. Defaulted fields take their default when the key is absent, and is_editable
 * falls back to false rather than null. Moshi has no built-in java.util.Date adapter, so the Moshi
 * instance must have one registered.
 */
@JsonClass(generateAdapter = true)
data class BetResponseDto(
    @Json(name = "id") val id: Long,
    @Json(name = "bet_reference") val betReference: String,
    @Json(name = "version") val version: Int?,
    @Json(name = "bet_type") val betType: String,
    @Json(name = "placed_date_utc") val placedDateUTC: Date,
    @Json(name = "closed_date_utc") val closedDateUTC: Date?,
    @Json(name = "result") val result: String?,
    @Json(name = "odds") val odds: Double,
    @Json(name = "stake") val stake: Double,
    @Json(name = "tax_on_stake") val taxOnStake: Double?,
    @Json(name = "mbb_percent") val mbbPercent: Double?,
    @Json(name = "is_dradalor") val isDradalor: Boolean,
    @Json(name = "system_info") val systemInfo: SystemInfoDto?,
    @Json(name = "cashout_eligibility") val cashoutEligibility: Boolean?,
    @Json(name = "cancelation_delay") val cancelDelay: Long?,
    @Json(name = "cashout_offer") val cashoutOffer: OngoingCashoutOfferDto?,
    @Json(name = "bet_selections") val selections: List<BetSelectionDto>,
    @Json(name = "cashout_value") val cashoutValue: EndedCashoutValueDto?,
    @Json(name = "dradalor_mode") val dradalorMode: String? = null,
    @Json(name = "is_awaiting_payment") val isAwaitingPayment: Boolean? = null,
    @Json(name = "is_editable") val isEditable: Boolean? = false,
    @Json(name = "dradalor_winnings") val dradalorWinnings: Double? = null,
    @Json(name = "winning_details") val winningDetails: List<WinningDto>? = null,
    @Json(name = "metagame") val metagame: BetMetagameDto?,
    @Json(name = "supersub") val supersub: SuperSubBetDto? = null,
    @Json(name = "is_insured") val isInsured: Boolean?,
    @Json(name = "winnings") val winnings: Double? = null,
    @Json(name = "initial_odds") val initialOdds: Double?
)
