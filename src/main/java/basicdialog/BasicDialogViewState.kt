/*
 * Holds everything the modal renders. The defaults describe an empty, non-dismissible dialog with
 * a no-op tertiary up button, a no-op dismiss handler and no down button.
 */
package basicdialog

import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.tactics.modals.ButtonStyle

data class BasicDialogViewState(
    val title: String = "",
    val content: String = "",
    val upButtonViewState: UpButtonViewState = UpButtonViewState(
        ButtonStyle.TERTIARY,
        ButtonViewState(onClick = {})
    ),
    val downButtonViewState: DownButtonViewState? = null,
    val dismissRequest: () -> Unit = {},
    val dismissible: Boolean = false
)
