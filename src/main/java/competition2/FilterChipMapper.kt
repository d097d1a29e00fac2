package competition2

import betting2.Visibility
import com.jaldavex.tactics.chips.ChipViewState
import filter.Filter

/**
 * A chip is selected when its filter id equals selectedFilterCode. If nothing matches, every chip
 * stays unselected.
 */
fun List<Filter>.toFilterChips(
    selectedFilterCode: String
): Visibility {
    // With zero or one filter there is nothing to choose, so the chips are hidden.
    return if (size > 1) {
        Visibility.Visible(
            map { filter ->
                ChipViewState(
                    id = filter.id,
                    text = filter.text,
                    selected = filter.id == selectedFilterCode
                )
            }
        )
    } else {
        Visibility.Gone
    }
}
