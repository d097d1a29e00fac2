/*
 * Non-null domain form of a refreshed selection; only id is required, and JvmOverloads lets Java
 * callers omit trailing defaults.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models

data class RefreshBetSelectionStatus @JvmOverloads constructor(
    val id: Long,
    val odds: Double = 0.0,
    val handicap: Double = 0.0,
    val status: BetStatus = BetStatus.NONE,
    val isBoostedOdd: Boolean = false
)
