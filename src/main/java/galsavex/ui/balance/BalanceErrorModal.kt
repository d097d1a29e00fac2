package galsavex.ui.balance

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import strings.StringIds
import compose.text.stringResourceWithPreview
import compose.text.toAnnotatedString

@Composable
fun BalanceErrorModal(
    onUpButtonClicked: () -> Unit,
    onDownButtonClicked: () -> Unit,
) {
    // The modal is not dismissible and onDismissRequest does nothing, so the user can only leave
    // through the deposit button or the later button. The literal French texts are passed to
    // stringResourceWithPreview as preview text.
    BasicModal(
        modalViewState = ModalContent.BasicModal(
            title = stringResourceWithPreview(StringIds.depositNeededTitle, "Dépôt nécessaire"),
            contentText = stringResourceWithPreview(StringIds.insufficientBalanceMessage, 
                """
                    Tu n’as pas assez d’argent sur ton compte pour placer ce pari.\nEffectue un dépôt ou réduis ta mise.
                """.trimIndent(),
            ).toAnnotatedString(),
            upButton = ModalButton.PrimaryModalButton(
                text = stringResourceWithPreview(StringIds.makeDepositButton, "Faire un dépôt"),
            ),
            downButton = DownButtonVariant.Ghost(
                text = stringResourceWithPreview(StringIds.laterButton, "Plus tard"),
            ),
            isDismissible = false,
        ),
        onUpButtonClick = onUpButtonClicked,
        onDownButtonClick = onDownButtonClicked,
        onDismissRequest = {},
    )
}
