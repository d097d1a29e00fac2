/*
 * Holds a preselected stake's display amount, stake index and selection state.
 */
package com.jaldavex.feature.zenvaza.ui.bet

data class PlaceBetPreselectedStakeViewState(
    val amount: String,
    val correspondingStakeIndex: Int,
    val isSelected: Boolean,
)
