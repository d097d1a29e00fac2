/*
 * Holds the chips to show together with the index of the selected one.
 */
package evleza

import com.jaldavex.tactics.chips.ChipViewState

data class VirtualChipsViewState(
    val chipViewStates: List<ChipViewState>,
    val selectedIndex: Int
)
