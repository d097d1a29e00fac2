/*
 * Holds the data of one placed bet for Moshi to map from JSON, including its selections, stake
 * amounts, odds, cash-out state, boost details and system-bet details. It is a plain immutable
 * carrier with no behaviour, and nested DTOs from the cash-out package describe the ended and
 * ongoing state.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.jaldavex.data.cashout.evtavio.v3.EndedBetInfoDto
import com.jaldavex.data.cashout.evtavio.v3.OngoingBetInfoDto
import com.squareup.moshi.Json
import java.util.Date

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields, and callers must null-check each one.
 */
data class PlacedBetDto(
    val betSelections: List<PlacedBetSelectionDto>? = null,
    val amount: Double? = null,
    val initialAmount: Double? = null,
    val identifier: String? = null,
    val date: Date? = null,
    val odds: Double? = null,
    val reference: String? = null,
    val isAvailableForCashOut: Boolean? = null,
    val endedBetInfo: EndedBetInfoDto? = null,
    val ongoingBetInfo: OngoingBetInfoDto? = null,
    val betRegulatorInfo: BetRegulatorInfo? = null,
    val performedCashOutsInfo: PerformedCashOutsInfoDto? = null,
    val currentCashOutInfo: CurrentCashOutInfoDto? = null,
    val isMultipleBoostApplied: Boolean? = null,
    val multipleBoostInfo: MultipleBoostInfoDto? = null,
    val systemBetInfo: SystemBetInfoDto? = null,
    val isDradalor: Boolean? = null,
    // Serialized under the JSON key "hasPeltaRix"
    @Json(name = "hasPeltaRix")
    val hasBoost: Boolean? = null,
)
