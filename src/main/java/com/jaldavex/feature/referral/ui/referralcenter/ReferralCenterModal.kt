/*
 * Shows a single-button modal whose title, message and button label come from the modal view
 * state. The title is resolved from a string resource and capitalized, the message is shown as
 * plain text, and every way of closing the modal calls one callback.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.extensions.capitalizeFirst
import compose.text.stringResourceWithPreview
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent

@Composable
internal fun ReferralCenterModal(
    state: ReferralCenterModalViewState,
    onDismissed: () -> Unit,
) {
    // onUpButtonClick and onDismissRequest share onDismissed, so tapping the button and dismissing
    // the modal in any other way behave the same.
    BasicModal(
        modalViewState = ModalContent.BasicModal(
            title = stringResourceWithPreview(state.titleRes, "Status").capitalizeFirst(),
            contentText = AnnotatedString(state.message),
            upButton = ModalButton.TertiaryModalButton(stringResourceWithPreview(state.ctaRes, "J'ai compris")),
        ),
        onUpButtonClick = onDismissed,
        onDismissRequest = onDismissed,
    )
}
