/*
 * Carries bank account identifiers plus optional weekly bet, deposit and withdrawal limits; only
 * token can be reassigned after construction.
 */
package com.jaldavex.androidusermodule.domain.accountregulation.models

data class AccountRegulation(
    val iban: String,
    val bic: String = "",
    val bank: String = "",
    val weeklyMaxBet: Int? = null,
    val weeklyMaxDeposit: Int? = null,
    val withdrawThreshold: Int? = null,
    val amountToKeep: Int? = null,
    var token: String? = null
)
