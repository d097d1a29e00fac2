/*
 * Immutable UI state for the sheet. Its defaults describe a hidden sheet with empty text, no tabs
 * or contestants, and a disabled button.
 */
package quavodex

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class QuavoDexViewState(
    val displayBottomSheet: Boolean = false,
    val title: String = "",
    val tabs: ImmutableList<QuavoDexTab> = persistentListOf(),
    val contestants: ImmutableList<QuavoDexViewContestant> = persistentListOf(),
    val buttonLabel: String = "",
    val isButtonEnabled: Boolean = false,
    val maxNumberOfContestantsPerTab: Int = 0,
)
