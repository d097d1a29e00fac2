/*
 * Renders a screen where the user checks that their name and postal address match a supporting
 * document, then chooses to add that document. GarveLixPage2Component collects the view model's
 * state and passes it down through an action-sheet wrapper into the screen body. The body chooses
 * what to draw from the flags isLoading, isContentDisplayed, canUpdateAddress and
 * isModalDisplayed. No composable here keeps its own state, so every click becomes a Page2Action
 * or ActionSheetAction sent to viewModel.onAction, and the screen only changes when a new state
 * arrives.
 */
package com.jaldavex.documents.ui.garvelix.page2

import app.actionsheet.ActionSheetView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import androidx.compose.ui.text.AnnotatedString
import documents.upload.ActionSheetAction
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.toolbar.TitleHeaderComponent
import compose.text.stringResourceWithPreview
import strings.DocumentsStringIds
import tokens.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import tokens.cardBackground
import tokens.loaderColor
import tokens.screenBackground
import tokens.textPrimary
import tokens.textSecondary

@Composable
fun GarveLixPage2Component(viewModel: GarveLixPage2ViewModel) {
    // The `by` delegate reads the collected state, so each new state the view model emits
    // recomposes the screen below.
    val state by viewModel.collectViewState()
    // Both lambdas forward to viewModel.onAction, and each one fixes the argument type, so screen
    // actions and sheet actions stay on separate parameters all the way down.
    GarveLixPage2View(
        state,
        { action: Page2Action -> viewModel.onAction(action) },
        { action: ActionSheetAction -> viewModel.onAction(action) },
    )
}

@Composable
private fun GarveLixPage2View(
    state: GarveLixPage2ViewState,
    onAction: (Page2Action) -> Unit,
    onActionSheetAction: (ActionSheetAction) -> Unit,
) {
    // The sheet wraps the whole screen and its dismissal is sent as ActionSheetAction.NoOpAction,
    // so the view model gets sheet closes on the same channel as the sheet's own actions.
    ActionSheetView(
        viewState = state.actionSheetViewState,
        onAction = { (it as? ActionSheetAction)?.let(onActionSheetAction) },
        onHide = { onActionSheetAction(ActionSheetAction.NoOpAction) },
    ) {
        // The screen is passed as the sheet's trailing content, so it is drawn under whatever
        // sheet the state holds.
        GarveLixPage2ScreenContent(
            state = state,
            onAction = onAction,
            onActionSheetAction = onActionSheetAction
        )
    }
}


@Composable
private fun GarveLixPage2ScreenContent(
    state: GarveLixPage2ViewState,
    onAction: (Page2Action) -> Unit,
    onActionSheetAction: (ActionSheetAction) -> Unit,
) {
    // The header, loader and content are stacked in this column. The test tag gives UI tests a
    // fixed handle on the whole screen.
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("DocumentsProofAddressPage2ContainerView")
    ) {
        // The header's left button sends Page2Action.Submit, so that is the action the view model
        // gets for this button.
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(Page2Action.Submit.INSTANCE) }
        )

        // isLoading and isContentDisplayed are read separately, so the spinner and the content
        // each depend only on their own flag.
        if (state.isLoading) {
            // The box fills the space below the header, so the spinner sits in the middle of the
            // screen rather than at the top.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colors.loaderColor)
            }
        }

        if (state.isContentDisplayed) {
            // weight(1f) gives this column all the height the header and the bottom button leave
            // free, which keeps the add-document button pinned to the bottom of the screen.
            Column(
                Modifier
                    .weight(1f)
                    .padding(start = Spacing.Small.dp, top = Spacing.Medium.dp, end = Spacing.Small.dp),
            ) {
                // Each stringResourceWithPreview call pairs a string id from DocumentsStringIds
                // with a literal French text.
                Text(
                    text = stringResourceWithPreview(
                        DocumentsStringIds.garveLixTitle,
                        "Confirmation de ton adresse postale"
                    ),
                    color = MaterialTheme.colors.textPrimary,
                    style = TextStyles.textStyleHeadline(),
                )


                Text(
                    text = stringResourceWithPreview(
                        DocumentsStringIds.garveLixDocumentAgeHint,
                        "Le document envoyé doit avoir moins de 12 mois."
                    ),
                    modifier = Modifier.padding(top = Spacing.Small.dp),
                    color = MaterialTheme.colors.textSecondary,
                    style = TextStyles.textStyle14Bb(),
                )


                CardView {}

                CardView {
                    Text(
                        text = stringResourceWithPreview(
                            DocumentsStringIds.garveLixIdentityCheck,
                            "Assures-toi que ton justificatif comporte les mêmes prénom, nom et adresse postale que ceux indiqués ci-dessous :"
                        ),
                        color = MaterialTheme.colors.textPrimary,
                        style = TextStyles.textStyle14Bb(),
                    )
                    // The user's name is placed Medium below the instruction text. The address
                    // lines that follow use Xsmall spacing so they read as one block.
                    Text(
                        text = state.username,
                        modifier = Modifier.padding(top = Spacing.Medium.dp),
                        color = MaterialTheme.colors.textPrimary,
                        style = TextStyles.textStyleEmphasis(),
                    )
                    // The street and town lines have test tags so UI tests can check the address
                    // that is shown.
                    Text(
                        text = state.addressStreet,
                        modifier = Modifier
                            .padding(top = Spacing.Xsmall.dp)
                            .withTestTag("DocumentsProofAddressPage2StreetAddressText"),
                        color = MaterialTheme.colors.textPrimary,
                        style = TextStyles.textStyleEmphasis(),
                    )

                    // The optional second street line is given to the block as a String and is
                    // drawn with default Text styling.
                    state.addressAdditionalStreet.onVisible { additionalStreet: String ->
                        Text(text = additionalStreet)
                    }

                    Text(
                        text = state.addressTown,
                        modifier = Modifier
                            .padding(top = Spacing.Xsmall.dp)
                            .withTestTag("DocumentsProofAddressPage2TownAddressText"),
                        color = MaterialTheme.colors.textPrimary,
                        style = TextStyles.textStyleEmphasis(),
                    )

                    // The edit button only appears when the state allows address updates. Its
                    // click sends Page2Action.Retry.
                    if (state.canUpdateAddress) {
                        StyledButton(
                            text = AnnotatedString(stringResourceWithPreview(
                                DocumentsStringIds.garveLixEditAddress,
                                "Modifier mon adresse"
                            )),
                            onClick = { onAction(Page2Action.Retry.INSTANCE) },
                            specs = ButtonSpecs(type = ButtonType.GHOST),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = Spacing.Medium.dp)
                                .withTestTag("DocumentsProofAddressPage2AddressModificationButtonView")
                        )
                    }
                }
            }

            // This button sits outside the weighted column but still inside the isContentDisplayed
            // branch, so it only appears together with the content. Its click sends
            // Page2Action.Cancel.
            StyledButton(
                text = AnnotatedString(stringResourceWithPreview(
                    DocumentsStringIds.garveLixAddDocument,
                    "Ajouter mon justificatif"
                )),
                onClick = { onAction(Page2Action.Cancel.INSTANCE) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.Small.dp)
                    .withTestTag("DocumentsProofAddressPage2RibUploadButtonView")
            )
        }
    }

    // The modal is declared after the column, not inside it, so it depends only on
    // isModalDisplayed and ignores the loading and content flags.
    if (state.isModalDisplayed) {
        // The OK button and dismissing the modal both send Page2Action.Back, so the view model
        // handles either way of closing the error with one action.
        BasicModal(
            modalViewState = ModalContent.BasicModal(
                title = stringResourceWithPreview(
                    DocumentsStringIds.errorTitle,
                    "Erreur"
                ),
                contentText = AnnotatedString(stringResourceWithPreview(
                    DocumentsStringIds.errorMessage,
                    "Une erreur est survenue, réessaie plus tard"
                )),
                upButton = ModalButton.TertiaryModalButton(
                    text = stringResourceWithPreview(DocumentsStringIds.ok, "Ok")
                ),
            ),
            onUpButtonClick = {
                onAction(Page2Action.Back.INSTANCE)
            },
            onDismissRequest = {
                onAction(Page2Action.Back.INSTANCE)
            },
        )
    }
}

@Composable
private fun AcceptedDocumentsTypeView(iconRes: Int, text: String) {
    // The icon keeps a fixed Medium size while the text takes weight(1f), so long labels wrap
    // beside the icon instead of pushing it away.
    Row(Modifier.padding(top = Spacing.Xsmall.dp)) {
        // Color.Unspecified leaves the drawable's own colours untinted. The null
        // contentDescription means screen readers skip the icon and rely on the text next to it.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = Spacing.Xsmall.dp)
                .size(IconSize.Medium.dp),
            tint = Color.Unspecified,
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            style = TextStyles.textStyle14Bb(),
        )
    }
}

// Rounded, tinted block that stacks its content vertically
@Composable
private fun CardView(content: @Composable ColumnScope.() -> Unit) {
    // The modifier order matters here. The first padding is applied outside the clip and
    // background, so it spaces the cards apart without being tinted. The last padding comes after
    // the background, so it insets the content inside the rounded card.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(vertical = Spacing.Small.dp)
            .clip(RoundedCornerShape(Radius.Large.dp))
            .background(MaterialTheme.colors.cardBackground)
            .padding(Spacing.Small.dp)
    ) {
        // The content runs in this Column's ColumnScope, so callers can use column-only modifiers
        // such as weight on their children.
        content()
    }
}
