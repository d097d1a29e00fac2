/*
 * Holds bet selections, amount and optional system, boost and delay data; only tokenDelay is
 * mutable.
 */
package com.jaldavex.androidsportmodule.domain.placebet.models

data class PlaceBetsRequest(
    val betSelections: List<PlaceBetsSelection>,
    val systemBetInfo: SystemBetInfo? = null,
    val amount: Double,
    var tokenDelay: String? = null,
    val multipleBoostId: Long? = null,
    val isDradalor: Boolean
)
