package competition2

import betting2.Visibility
import com.jaldavex.tactics.chips.ChipViewState
import app.competition2.MarketTypeFilter

/**
 * A chip is selected when its filter code equals selectedFilterCode. If nothing matches, every chip
 * stays unselected.
 */
fun List<MarketTypeFilter>.toFilterChips(
    selectedFilterCode: String
): Visibility {
    // With zero or one filter there is nothing to choose, so the chips are hidden.
    return if (size > 1) {
        Visibility.Visible(
            map { filter ->
                ChipViewState(
                    id = filter.code,
                    text = filter.name,
                    selected = filter.code == selectedFilterCode
                )
            }
        )
    } else {
        Visibility.Gone
    }
}
