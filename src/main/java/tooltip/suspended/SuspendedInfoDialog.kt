/*
 * Shows an information modal whose title, message and button label come from SuspendedInfoStrings
 * resources, resolved through the current Android context. The modal's dismiss request and its
 * single tertiary button both call the same onDismissDialog callback, so either way of closing has
 * the same effect.
 */
package tooltip.suspended

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.resources.SuspendedInfoStrings
import com.jaldavex.tactics.modals.BasicTextModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.UpButtonViewState

@Composable
fun show(
    onDismissDialog: () -> Unit
) {
    val context = LocalContext.current

    BasicTextModal(
        title = context.getString(SuspendedInfoStrings.title),
        content = AnnotatedString(context.getString(SuspendedInfoStrings.message)),
        dismissRequest = onDismissDialog,
        upButtonViewState = UpButtonViewState(
            style = ButtonStyle.TERTIARY,
            buttonViewState = ButtonViewState(
                text = context.getString(SuspendedInfoStrings.button),
                onClick = onDismissDialog
            )
        )
    )
}
