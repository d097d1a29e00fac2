/*
 * Holds one action sheet row: its icon, label, the value sent on tap, and a test tag.
 */
package app.actionsheet

import androidx.annotation.DrawableRes

data class ActionSheetItemViewState(
    val iconVisible: Boolean = true,
    @DrawableRes val icon: Int = 0,
    val text: String = "",
    val action: Any? = null,
    val automationTag: String = ""
)
