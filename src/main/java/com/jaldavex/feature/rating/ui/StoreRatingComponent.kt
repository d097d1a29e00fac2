/*
 * Shows the store-rating prompt as a modal and turns each user interaction into a
 * RatingPromptAction for the view model's handleAction. StoreRatingComponent binds that handler,
 * StoreRatingModal lays out the title and two buttons, and the private extension functions on the
 * handler type decide which action each interaction sends.
 */
package com.jaldavex.feature.rating.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonVariant
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.tactics.themes.TacticsTheme
import compose.text.stringResourceWithPreview

@Composable
internal fun StoreRatingComponent(viewModel: RatePopupViewModel) {
    // Passing a method reference keeps the modal free of any view-model dependency, so the preview
    // can pass an empty lambda instead.
    StoreRatingModal(
        onAction = viewModel::handleAction,
    )
}

/**
 * Modal asking the user whether they would like to rate the app.
 *
 * @param onAction Action handler to be invoked on button press or dismiss.
 */
@Composable
private fun StoreRatingModal(onAction: (RatingPromptAction) -> Unit) {
    // Dismissing the modal and pressing the ghost down button both send Dismiss; only the primary
    // up button sends PositiveClick.
    BasicModal(
        titleText = stringResourceWithPreview(RatingStrings.storeRatingTitle, "Do you like our app ?"),
        content = {},
        onDismissRequest = { onAction.dismissRating() },
        upButtonViewState =
            UpButtonViewState(
                style = ButtonStyle.PRIMARY,
                buttonViewState =
                    ButtonViewState(
                        text = stringResourceWithPreview(RatingStrings.storeRatingRateApp, "Yes, I would like to rate the app"),
                        onClick = { onAction.openStoreRating() },
                    ),
            ),
        downButtonViewState =
            DownButtonViewState(
                type = ModalButtonVariant.GHOST,
                buttonViewState =
                    ButtonViewState(
                        text = stringResourceWithPreview(RatingStrings.storeRatingRemindLater, "Remind me later"),
                        onClick = { onAction.remindLater() },
                    ),
            ),
    )
}

@Preview
@Composable
private fun StoreRatingModalPreview() {
    TacticsTheme {
        // With a no-op handler, button presses do nothing in the preview.
        StoreRatingModal(onAction = {})
    }
}

private fun ((RatingPromptAction) -> Unit).dismissRating() {
    this(RatingPromptAction.Dismiss.INSTANCE)
}

private fun ((RatingPromptAction) -> Unit).openStoreRating() {
    this(RatingPromptAction.PositiveClick.INSTANCE)
}

// Remind later only dismisses the prompt
private fun ((RatingPromptAction) -> Unit).remindLater() {
    // This sends the same action as dismissRating, so the view model receives identical input for
    // a remind-later press and for a dismiss.
    this(RatingPromptAction.Dismiss.INSTANCE)
}
