/*
 * Pairs a stake's display text with its numeric value and selection state.
 */
package com.jaldavex.feature.zenvaza.ui.bet

data class PlaceBetStakeViewState(
    val amount: String,
    val value: Double,
    val isSelected: Boolean,
)
