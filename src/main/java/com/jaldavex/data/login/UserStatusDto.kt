/*
 * Account capability and setup flags mapped from JSON by Moshi. Seven of its fields are required
 * Booleans, and two are nullable.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json

/**
 * No unit is stated for remainingTime. It and canReactivate are the only fields that may be null.
 */
data class UserStatusDto(
    @Json(name = "has_to_set_bank_account")
    val hasToSetBankAccount: Boolean,
    @Json(name = "has_to_set_limits")
    val hasToSetLimits: Boolean,
    @Json(name = "has_already_deposited")
    val hasAlreadyDeposited: Boolean,
    @Json(name = "can_deposit")
    val canDeposit: Boolean,
    @Json(name = "can_place_bet")
    val canPlaceBet: Boolean,
    @Json(name = "can_withdraw")
    val canWithdraw: Boolean,
    @Json(name = "are_all_games_available")
    val areAllGamesAvailable: Boolean,
    @Json(name = "remaining_time")
    val remainingTime: Int?,
    @Json(name = "can_reactivate")
    val canReactivate: Boolean?,
)
