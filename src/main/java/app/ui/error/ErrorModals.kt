/*
 * Shows a generic error dialog with a title, a message and a single OK button, each taken from
 * ErrorStrings through stringResourceWithPreview. The OK click and any dismiss request both call
 * errorModalDismissed, so confirming and closing are handled alike.
 */
package app.ui.error

import androidx.compose.runtime.Composable
import com.jaldavex.compose.ErrorStrings
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import compose.text.stringResourceWithPreview
import compose.text.toAnnotatedString

@Composable
fun ErrorModal(errorModalDismissed: () -> Unit) = BasicModal(
    modalViewState = ModalContent.BasicModal(
        title = stringResourceWithPreview(ErrorStrings.title, "Une erreur est survenue"),
        contentText = stringResourceWithPreview(ErrorStrings.message, "Une erreur est survenue, réessaie plus tard")
            .toAnnotatedString(),
        upButton = ModalButton.PrimaryModalButton(
            text = stringResourceWithPreview(ErrorStrings.ok, "OK"),
        )
    ),
    onUpButtonClick = errorModalDismissed,
    onDismissRequest = errorModalDismissed
)
