/*
 * Wraps a map from string keys to CashoutBetUpdated values.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

data class CashoutUpdate(
    val updatedCashoutBetUpdateds: Map<String, CashoutBetUpdated>
)
