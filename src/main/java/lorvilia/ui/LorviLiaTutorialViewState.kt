/*
 * Tutorial UI state. displayBottomSheet defaults to false, so the sheet starts hidden.
 */
package lorvilia.ui

data class LorviLiaTutorialViewState(
    val displayBottomSheet: Boolean = false,
)
