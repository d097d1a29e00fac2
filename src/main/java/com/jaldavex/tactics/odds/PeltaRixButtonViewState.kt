/*
 * Plain state for one button: previous odds, peltaRix value, selection flag and PeltaRixSpecs.
 */
package com.jaldavex.tactics.odds

data class PeltaRixButtonViewState(
    val previousOdds: String = "",
    val peltaRix: String = "",
    val isSelected: Boolean = false,
    val specs: PeltaRixSpecs = PeltaRixSpecs()
)
