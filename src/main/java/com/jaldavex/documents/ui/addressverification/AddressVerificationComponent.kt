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
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.OptionalText
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.text.stringResourceWithPreview
import com.jaldavex.compose.text.toAnnotatedString
import com.jaldavex.documents.ui.DocumentsBottomSheetAction
import com.jaldavex.documents.ui.DocumentsBottomSheetContainer
import com.jaldavex.tactics.buttons.ActionButton
import com.jaldavex.tactics.buttons.ButtonActionType
import com.jaldavex.tactics.buttons.ButtonVariant
import com.jaldavex.tactics.modals.Modal
import com.jaldavex.tactics.modals.ModalActions
import com.jaldavex.tactics.modals.ModalViewState
import com.jaldavex.toolbar.NavigationToolbar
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
internal fun AddressVerificationComponent(
    viewModel: AddressVerificationViewModel
) {
    // Each new view state from the view model recomposes the screen, with sheet actions going to
    // their own handler.
    val viewState by collectViewState(viewModel)
    AddressVerificationView(
        viewState = viewState,
        onAction = viewModel::onAction,
        onSheetAction = viewModel::onBottomSheetAction
    )
}

@Composable
private fun AddressVerificationScreenContent(
    viewState: AddressVerificationViewState,
    onAction: (AddressVerificationAction) -> Unit
) {
    // Test tag strings are lookup keys; renaming them breaks anything that finds the view by tag.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.screenBackground)
        .withTestTag("DocumentsAddressVerificationContainerView")
    ) {
        NavigationToolbar(onNavigationClick = {
            onAction(AddressVerificationAction.Back)
        })
        // weight(1f) gives the card column all leftover height, which pins the confirm button
        // below it to the bottom of the screen.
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
                // The additional street line goes through OptionalText with
                // AddressLineStyle.Default instead of a plain Text like the other address lines.
                OptionalText(viewState.addressAdditionalStreet, AddressLineStyle.Default)
                Text(
                    text = viewState.addressTown,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xsmall.size),
                    style = detailTextStyle(),
                    color = MaterialTheme.colors.textPrimary
                )
                ActionButton(
                    {
                        // Clicks are ignored while the confirmation is loading
                        if (!viewState.isConfirmButtonLoading) {
                            onAction(
                                AddressVerificationAction.Dismiss
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Medium.size),
                    text = stringResourceWithPreview(DocumentsStringIds.modifyAddress, "Modifier mon adresse"),
                    buttonActionType = ButtonActionType(
                        ButtonVariant.GHOST
                    )
                )

            }
        }
        // The loading flag both shows the spinner and blocks repeat Continue actions while a
        // confirmation is in flight.
        ActionButton(
            {
                // Clicks are ignored while the confirmation is loading
                if (!viewState.isConfirmButtonLoading) {
                    onAction(
                        AddressVerificationAction.Continue
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.size)
                .withTestTag("DocumentsProofAddressPage1ActivationCodeButtonView"),
            text = stringResourceWithPreview(DocumentsStringIds.confirmAddress, "Confirmer mon adresse"),
            isLoading = viewState.isConfirmButtonLoading
        )
    }
    // The modal is emitted after the screen column, so it appears over the content instead of
    // replacing it.
    if (viewState.isModalDisplayed) {
        // Back press cannot close the modal, and both the button and a dismissal send Retry, so
        // every way out of the error goes through Retry.
        Modal(
            modalViewState = ModalViewState.Simple(
                title = stringResourceWithPreview(DocumentsStringIds.errorTitle, "Erreur"),
                message = stringResourceWithPreview(
                    DocumentsStringIds.errorMessage,
                    "Une erreur est survenue, r\u00e9essaie plus tard"
                ).toAnnotatedString(),
                buttons = ModalActions.Single(
                    stringResourceWithPreview(DocumentsStringIds.ok, "Ok").toAnnotatedString()
                ),
                dismissOnBackPressed = false
            ),
            onPressedPrimaryButton = {
                onAction(
                    AddressVerificationAction.Retry
                )
            },
            onDismissModal = {
                onAction(
                    AddressVerificationAction.Retry
                )
            }
        )
    }
}

@Composable
private fun AddressVerificationView(
    viewState: AddressVerificationViewState,
    onAction: (AddressVerificationAction) -> Unit,
    onSheetAction: (DocumentsBottomSheetAction) -> Unit
) {
    // The bottom sheet container wraps the whole screen, so sheet state and screen state come from
    // the same view state.
    DocumentsBottomSheetContainer(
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
    // The padding before clip and background is an outer margin. The padding after them is inside
    // the rounded card.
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
