/*
 * Holds one bet from the version 3 cashout API as Moshi maps it from JSON. The @Json annotations
 * link mostly short wire keys to readable property names. Nested data comes through the details
 * list and the ended or ongoing bet info objects. Moshi has no built-in adapter for
 * java.util.Date, so parsing date and dateUk relies on one being registered on the Moshi instance.
 */
package com.jaldavex.androidsportmodule.domain.cashout.api.v3

import com.jaldavex.data.cashout.evtavio.v3.EndedBetInfoDto
import com.jaldavex.data.cashout.evtavio.v3.OngoingBetInfoDto
import com.squareup.moshi.Json
import java.util.Date

/**
 * Every property is nullable and defaults to null, so a key that is missing from the JSON leaves
 * null, and callers must read null as unknown rather than false or zero. The property
 * isMultiplusApplied is filled from the key isMultipleBonusApplied.
 */
data class CashoutBetDto(
    @Json(name = "p")
    val isPreliveOnLive: Boolean? = null,
    @Json(name = "s")
    val isSuspended: Boolean? = null,
    @Json(name = "csr")
    val cashOutSuspendingReason: Int? = null,
    @Json(name = "scsr")
    val simpleCashOutSuspendingReason: Int? = null,
    @Json(name = "fmra")
    val isFixedMarginRuleApplied: Boolean? = null,
    @Json(name = "cal")
    val isCashOutAmountLimitedByStakeAmount: Boolean? = null,
    @Json(name = "isCashOutAmountLimitedByPotentialWinning")
    val isCashOutAmountLimitedByPotentialWinning: Boolean? = null,
    @Json(name = "cco")
    val maxCashOutCurrentOdds: Double? = null,
    @Json(name = "pa")
    val isPartialCashoutAllowed: Boolean? = null,
    @Json(name = "mi")
    val minimumCashOutable: Double? = null,
    @Json(name = "ma")
    val maximumCashOutable: Double? = null,
    @Json(name = "d")
    val hasDonePartialCashout: Boolean? = null,
    @Json(name = "c")
    val isCashBack: Boolean? = null,
    @Json(name = "de")
    val details: List<CashoutBetDetailsDto>? = null,
    @Json(name = "ci")
    val ci: String? = null,
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "isLive")
    val isLive: Boolean? = null,
    @Json(name = "date")
    val date: Date? = null,
    @Json(name = "dateUk")
    val dateUk: Date? = null,
    @Json(name = "reference")
    val reference: String? = null,
    @Json(name = "stake")
    val stake: Double? = null,
    @Json(name = "initialStake")
    val initialStake: Double? = null,
    @Json(name = "odds")
    val odds: Double? = null,
    @Json(name = "potentialWinnings")
    val potentialWinnings: Double? = null,
    @Json(name = "endedBetInfo")
    val endedBetInfo: EndedBetInfoDto? = null,
    @Json(name = "ongoingBetInfo")
    val ongoingBetInfo: OngoingBetInfoDto? = null,
    @Json(name = "isMultipleBonusApplied")
    val isMultiplusApplied: Boolean? = null,
)
