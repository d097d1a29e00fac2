package chips

import com.jaldavex.tactics.chips.ChipViewState

/**
 * A row of chips with one selected (the match page's sub-categories): hidden, with no chips, until
 * the match has more than one sub-category.
 */
data class ChipsGroupViewState(
    val chips: List<ChipViewState> = emptyList(),
    val isVisible: Boolean = false,
    val selectedIndex: Int = 0,
)
