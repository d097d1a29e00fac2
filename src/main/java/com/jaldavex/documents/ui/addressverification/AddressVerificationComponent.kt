/*
 * Renders a postal-address confirmation screen from an AddressVerificationViewModel and sends taps
 * back to it as AddressVerificationAction values. AddressVerificationComponent collects the view
 * model's state. AddressVerificationView wraps the screen in the documents bottom sheet.
 * AddressVerificationScreenContent lays out the header, the address card, the confirm button and
 * the error modal. Everything shown comes from one AddressVerificationViewState, and none of these
 * composables keeps state of its own, so each change arrives as a new state from the view model.
 */
package com.jaldavex.documents.ui.addressverification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import compose.text.stringResourceWithPreview
import documents.upload.DocumentsBottomSheetEvent
import documents.upload.DocumentsBottomSheetView
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.toolbar.TitleHeaderComponent
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.bodyTextStyle
import designsystem.cardBackground
import designsystem.detailTextStyle
import designsystem.headingTextStyle
import designsystem.screenBackground
import designsystem.textPrimary
import strings.DocumentsStringIds

@Composable
fun AddressVerificationComponent(
    viewModel: AddressVerificationViewModel
) {
    // Delegated with by, so each state the view model emits recomposes the screen; both callbacks
    // go to the view model as method references.
    val viewState by viewModel.viewStatesAsState()
    AddressVerificationView(
        viewState = viewState,
        onAction = viewModel::onAction,
        onSheetAction = viewModel::onSheetAction
    )
}

/**
 * Column order sets the layout: header, a weighted middle column, then the confirm button. The
 * error modal is composed after the Column, outside it, and only while isModalDisplayed is true.
 */
@Composable
private fun AddressVerificationScreenContent(
    viewState: AddressVerificationViewState,
    onAction: (AddressVerificationAction) -> Unit
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.screenBackground)
        .withTestTag("DocumentsAddressVerificationContainerView")
    ) {
        // The header's left button sends Back without checking the loading flag, unlike the two
        // buttons below.
        TitleHeaderComponent(onLeftButtonClick = {
            onAction(AddressVerificationAction.Back.INSTANCE)
        })
        // weight(1f) gives this column all the height left after the header and the confirm
        // button, so those two keep their own size and the button stays at the bottom of the
        // screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = Spacing.Small.size,
                    top = Spacing.Medium.size,
                    end = Spacing.Small.size
                )
        ) {
            Text(
                text = stringResourceWithPreview(
                    DocumentsStringIds.addressVerificationTitle,
                    "Confirmation de ton adresse postale"
                ),
                style = headingTextStyle(),
                color = MaterialTheme.colors.textPrimary
            )
            CardView {
                Text(
                    text = stringResourceWithPreview(
                        DocumentsStringIds.addressVerificationDescription,
                        "Pour pouvoir valider ton compte Parivo, nous devons t\u2019envoyer un code d\u2019activation par courrier postal."
                    ),
                    style = bodyTextStyle(),
                    color = MaterialTheme.colors.textPrimary
                )
                // The name and address lines are shown from the state as given, one per Text; only
                // this first one gets medium top spacing to set it apart from the description, and
                // the others use extra-small spacing.
                Text(
                    text = viewState.username,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Medium.size),
                    style = detailTextStyle(),
                    color = MaterialTheme.colors.textPrimary
                )
                Text(
                    text = viewState.addressStreet,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xsmall.size),
                    style = detailTextStyle(),
                    color = MaterialTheme.colors.textPrimary
                )
                // The additional street line is drawn only when the state holds one.
                viewState.addressAdditionalStreet.onVisible { line: String ->
                    Text(
                        text = line,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Xsmall.size),
                        style = detailTextStyle(),
                        color = MaterialTheme.colors.textPrimary
                    )
                }
                Text(
                    text = viewState.addressTown,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xsmall.size),
                    style = detailTextStyle(),
                    color = MaterialTheme.colors.textPrimary
                )
                // This ghost button, labelled as an address change, sends
                // AddressVerificationAction.Dismiss; what follows is up to the view model's
                // onAction.
                StyledButton(
                    {
                        // Clicks are ignored while the confirmation is loading
                        if (!viewState.isConfirmButtonLoading) {
                            onAction(
                                AddressVerificationAction.Dismiss.INSTANCE
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Medium.size),
                    text = AnnotatedString(stringResourceWithPreview(DocumentsStringIds.modifyAddress, "Modifier mon adresse")),
                    specs = ButtonSpecs(type = ButtonType.GHOST)
                )

            }
        }
        // Sends Continue. While isConfirmButtonLoading is true, the loading parameter shows the
        // button's busy state and the click guard drops taps, so repeated taps during loading send
        // nothing.
        StyledButton(
            {
                // Clicks are ignored while the confirmation is loading
                if (!viewState.isConfirmButtonLoading) {
                    onAction(
                        AddressVerificationAction.Continue.INSTANCE
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.size)
                .withTestTag("DocumentsProofAddressPage1ActivationCodeButtonView"),
            text = AnnotatedString(stringResourceWithPreview(DocumentsStringIds.confirmAddress, "Confirmer mon adresse")),
            loading = viewState.isConfirmButtonLoading
        )
    }
    if (viewState.isModalDisplayed) {
        // isDismissible is false, and both the Ok button and a dismiss request send Retry, so
        // Retry is the modal's only outcome; the modal goes away only once the view model clears
        // isModalDisplayed.
        BasicModal(
            modalViewState = ModalContent.BasicModal(
                title = stringResourceWithPreview(DocumentsStringIds.errorTitle, "Erreur"),
                contentText = AnnotatedString(stringResourceWithPreview(
                    DocumentsStringIds.errorMessage,
                    "Une erreur est survenue, r\u00e9essaie plus tard"
                )),
                upButton = ModalButton.TertiaryModalButton(
                    stringResourceWithPreview(DocumentsStringIds.ok, "Ok")
                ),
                isDismissible = false
            ),
            onUpButtonClick = {
                onAction(
                    AddressVerificationAction.Retry.INSTANCE
                )
            },
            onDismissRequest = {
                onAction(
                    AddressVerificationAction.Retry.INSTANCE
                )
            }
        )
    }
}

/**
 * DocumentsBottomSheetView gets only the sheet's part of the state and reports sheet events
 * through onSheetAction, separately from screen actions.
 */
@Composable
private fun AddressVerificationView(
    viewState: AddressVerificationViewState,
    onAction: (AddressVerificationAction) -> Unit,
    onSheetAction: (DocumentsBottomSheetEvent) -> Unit
) {
    DocumentsBottomSheetView(
        viewState.bottomSheetViewState,
        onSheetAction
    ) {
        AddressVerificationScreenContent(
            viewState = viewState,
            onAction = onAction,
        )
    }
}

@Composable
private fun CardView(content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters here. The first padding sits outside the clip and background, so it
    // spaces the card from its neighbours without colour. The clip rounds the background to
    // Radius.Large. The last padding insets the content inside the coloured area, so the text does
    // not touch the card edge.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .padding(vertical = Spacing.Small.size)
            .clip(RoundedCornerShape(Radius.Large.size))
            .background(MaterialTheme.colors.cardBackground)
            .padding(Spacing.Small.size)
    ) {
        content()
    }
}
