/*
 * Both defaults give a hidden sheet with no items.
 */
package app.actionsheet

data class ActionSheetViewState(
    val isDisplayed: Boolean = false,
    val items: List<ActionSheetItemViewState> = emptyList()
)
