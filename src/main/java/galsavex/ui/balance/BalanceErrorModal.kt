package galsavex.ui.balance

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalViewState
import com.jaldavex.tactics.modals.UpButtonVariant
import strings.StringIds
import text.stringResourceWithPreview
import text.toAnnotatedString

@Composable
fun BalanceErrorModal(
    onUpButtonClicked: () -> Unit,
    onDownButtonClicked: () -> Unit,
) {
    // The modal is not dismissible and onDismissClicked does nothing, so the user can only leave
    // through the deposit button or the later button. The literal French texts are passed to
    // stringResourceWithPreview as preview text.
    BasicModal(
        modal = ModalViewState.Basic(
            title = StringIds.depositNeededTitle.stringResourceWithPreview("Dépôt nécessaire"),
            contentText = StringIds.insufficientBalanceMessage.stringResourceWithPreview(
                """
                    Tu n’as pas assez d’argent sur ton compte pour placer ce pari.\nEffectue un dépôt ou réduis ta mise.
                """.trimIndent(),
            ).toAnnotatedString(),
            upButton = UpButtonVariant.Primary(
                text = StringIds.makeDepositButton.stringResourceWithPreview("Faire un dépôt"),
            ),
            downButton = DownButtonVariant.Ghost(
                text = StringIds.laterButton.stringResourceWithPreview("Plus tard"),
            ),
            dismissible = false,
        ),
        onUpButtonClicked = onUpButtonClicked,
        onDownButtonClicked = onDownButtonClicked,
        onDismissClicked = {},
    )
}
