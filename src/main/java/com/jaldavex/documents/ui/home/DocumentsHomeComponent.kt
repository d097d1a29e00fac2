/*
 * Draws the documents home screen from one immutable view state and sends every user gesture back
 * to the view model as an action, without keeping any state of its own beyond scroll position and
 * one remembered click wrapper. The entry composable reads the model's state stream and passes it
 * down through a bottom sheet, then an action sheet, then the scrollable screen content, so both
 * overlays sit above the same screen. Screen content chooses which sections to show purely from
 * boolean flags on the state, and each section delegates its rows to the smaller public item
 * composables further down. Two callback types travel in parallel: screen actions for the page and
 * action-sheet actions for the upload sheet.
 */
package com.jaldavex.documents.ui.home

import app.actionsheet.ActionSheetView
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import documents.upload.ActionSheetAction
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.tactics.inputfields.InputMessage
import com.jaldavex.tactics.list.ListItemAction
import com.jaldavex.tactics.list.VerticalListItem
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.toolbar.TitleHeaderComponent
import footer.view.FooterComponent
import icons.IconResources
import compose.text.stringResource
import strings.DocumentsStringIds
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.loaderColor
import theme.primaryTextColor
import theme.secondaryTextColor

/**
 * Entry point; the model is the only source of state and the only sink for actions, so the
 * composables below never change state themselves.
 */
@Composable
fun DocumentsHomeComponent(viewModel: DocumentsHomeViewModel) {
    // Delegated read of the model's view states as Compose state; each new state the model emits
    // recomposes the whole tree below with that value.
    val viewState by viewModel.viewStatesAsState<DocumentsHomeViewState>()
    // The same onAction reference is passed twice; Kotlin picks the overload matching each
    // parameter type, so the model must expose an onAction for screen actions and another for
    // action-sheet actions.
    DocumentsHomeView(viewState, viewModel::onAction, viewModel::onAction)
}

/**
 * Stacks the overlays: the activation bottom sheet is outermost, the action sheet wraps the
 * screen, and the screen content is innermost, so both sheets render over the page.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DocumentsHomeView(
    viewState: DocumentsHomeViewState,
    onAction: (DocumentsHomeAction) -> Unit,
    onActionSheetAction: (ActionSheetAction) -> Unit
) {
    // Both the primary button click and onHidden send the same buttonAction, so dismissing the
    // sheet by any route the component reports as hidden has the same effect as tapping its
    // button. The action sheet below forwards an action only if it is an ActionSheetAction; the
    // safe cast drops anything else. Hiding the action sheet always reports NoOpAction rather than
    // doing nothing.
    BottomSheetWithVisibility(
        show = viewState.activationBottomSheetViewState.displayBottomSheet,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = IconViewState.AnimatedStatus(viewState.activationBottomSheetViewState.iconStatus),
            title = viewState.activationBottomSheetViewState.title,
            subtitle = viewState.activationBottomSheetViewState.contentText,
            buttonPrimary = viewState.activationBottomSheetViewState.buttonViewState,
            buttonPrimaryOnClick = { onAction(viewState.activationBottomSheetViewState.buttonAction) },
        ),
        onHidden = { onAction(viewState.activationBottomSheetViewState.buttonAction) },
        screenContent = {
            ActionSheetView(
                viewState = viewState.actionSheetViewState,
                onAction = { (it as? ActionSheetAction)?.let(onActionSheetAction) },
                onHide = { onActionSheetAction(ActionSheetAction.NoOpAction) },
            ) {
                DocumentsHomeScreenContent(
                    viewState = viewState,
                    onAction = onAction,
                    onActionSheetAction = onActionSheetAction
                )
            }
        }
    )
}

/**
 * Lays out the header, loader and data blocks in one column and draws the modal beside it, outside
 * that column.
 */
@Composable
private fun DocumentsHomeScreenContent(
    viewState: DocumentsHomeViewState,
    onAction: (DocumentsHomeAction) -> Unit,
    onActionSheetAction: (ActionSheetAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("DocumentsHomeContainer"),
        horizontalAlignment = Alignment.Start
    ) {
        // The header is shown in every state, including while loading, so the close button always
        // sends CloseClick.
        TitleHeaderComponent(onLeftButtonClick = { onAction(DocumentsHomeAction.CloseClick) })
        // Loader and data are checked with separate ifs, not if/else, so the state decides alone
        // whether one, both or neither appear.
        if (viewState.displayLoader) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = MaterialTheme.colors.loaderColor)
            }
        }
        // All data sections share one vertically scrolling column, so the footer at its end
        // scrolls with the content rather than staying pinned.
        if (viewState.displayData) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = Spacing.Small.dp(),
                        top = Spacing.Xxsmall.dp(),
                        end = Spacing.Small.dp()
                    )
            ) {
                // The status list is drawn regardless of the activation-code branch below, so
                // status and activation code can appear together.
                if (viewState.displayDocumentsStatus) {
                    SectionTitle(
                        DocumentsStringIds.documentsStatusTitle,
                        "Statut de mes documents",
                    )
                    Section(
                        Modifier.padding(vertical = Spacing.Small.dp()),
                        PaddingValues(horizontal = Spacing.Small.dp(), vertical = Spacing.Medium.dp()),
                        Spacing.Small.dp()
                    ) {
                        // Each status row gets a test tag built from its automationTag, so tags
                        // are unique only if the model gives each status a distinct automationTag.
                        viewState.documentsStatus.forEach {
                            DocumentStatusItem(
                                viewState = it,
                                onAction = onAction,
                                modifier = Modifier.withTestTag("DocumentStatusContainer_${it.automationTag}"),
                            )
                        }
                        // The button sends the negation of the current isExpanded; for example,
                        // when collapsed (false) it sends ShowMore(true), and the model is
                        // expected to grow the list and flip the flag, which also changes the
                        // label from getLabelRes.
                        if (viewState.expandButtonViewState.isExpandIconVisible) {
                            IconButton(
                                viewState = IconButtonViewState(
                                    IconButtonSpecs(
                                        viewState.expandButtonViewState.getLabelRes(),
                                        IconButtonType.TERTIARY,
                                        ButtonSize2.MEDIUM
                                    )
                                ),
                                onClick = {
                                    onAction(DocumentsHomeAction.ShowMore(!viewState.expandButtonViewState.isExpanded))
                                },
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(top = Spacing.Medium.dp())
                                    .withTestTag("DocumentStatusShowMoreButton"),
                            )
                        }
                    }
                }
                // When the activation-code block is displayed it replaces every section in the
                // else branch: mandatory, bank, no-proof-of-address and optional documents are all
                // hidden, whatever their own flags say.
                if (viewState.activationCodeViewState.display) {
                    SectionTitle(
                        DocumentsStringIds.proofOfAddressTitle,
                        "Justificatif de domicile",
                        modifier = Modifier.withTestTag("ActivationCodeTitle"),
                    )
                    ActivationCodeComponent(
                        activationCodeViewState = viewState.activationCodeViewState,
                        onAction = onAction,
                        modifier = Modifier.padding(vertical = Spacing.Small.dp())
                    )
                } else {
                    // The section frame is drawn whenever the flag is set, even if
                    // mandatoryDocuments is empty, in which case it holds no rows.
                    if (viewState.displayMandatoryDocuments) {
                        SectionTitle(
                            DocumentsStringIds.mandatoryDocumentsTitle,
                            "Documents obligatoires",
                        )
                        Section(
                            Modifier.padding(vertical = Spacing.Small.dp()),
                            PaddingValues(horizontal = Spacing.Small.dp())
                        ) {
                            // Separators go between rows but never after the last: with three
                            // documents, indices 0 and 1 get one (0 < 2, 1 < 2) and index 2 does
                            // not. The index also builds the test tag, giving MandatoryDocument_0,
                            // MandatoryDocument_1 and so on.
                            viewState.mandatoryDocuments.forEachIndexed { index, item ->
                                DocumentItem(
                                    documentItemViewState = item,
                                    showSeparator = index < viewState.mandatoryDocuments.size - 1,
                                    automationTagSuffix = "MandatoryDocument_$index",
                                    onAction = onAction
                                )
                            }
                        }
                    }
                    // A single bank document row, so no separator is needed.
                    if (viewState.displayBankDocument) {
                        SectionTitle(
                            DocumentsStringIds.bankDocumentTitle,
                            "Pour pouvoir retirer tes gains, il nous faut",
                        )
                        Section(
                            Modifier.padding(vertical = Spacing.Small.dp()),
                            PaddingValues(horizontal = Spacing.Small.dp())
                        ) {
                            DocumentItem(
                                documentItemViewState = viewState.bankDocumentViewState,
                                showSeparator = false,
                                automationTagSuffix = "BankDocument",
                                onAction = onAction
                            )
                        }
                    }
                    // Offers the mailed-code route for users without proof of address; its button
                    // action comes from its own view state.
                    if (viewState.noProofOfAddressSectionViewState.display) {
                        SectionTitle(
                            DocumentsStringIds.noProofOfAddressTitle,
                            "Tu ne poss\u00e8des pas de justificatif ",
                        )
                        NoProofOfAddressSection(
                            viewState = viewState.noProofOfAddressSectionViewState,
                            onAction = onAction,
                            modifier = Modifier.padding(vertical = Spacing.Small.dp())
                        )
                    }

                    // A single optional document row, shown under its own flag and independent of
                    // the bank and mandatory sections.
                    if (viewState.displayOtherDocument) {
                        SectionTitle(
                            DocumentsStringIds.optionalDocumentsTitle,
                            "Documents optionnels",
                        )
                        Section(
                            Modifier.padding(vertical = Spacing.Small.dp()),
                            PaddingValues(horizontal = Spacing.Small.dp())
                        ) {
                            DocumentItem(
                                documentItemViewState = viewState.otherDocumentViewState,
                                showSeparator = false,
                                automationTagSuffix = "OptionalOtherDocument",
                                onAction = onAction
                            )
                        }
                    }
                }
                // Placed after all sections and only inside the data column, so the footer is
                // absent while displayData is false.
                FooterComponent(
                    modifier = Modifier.fillMaxWidth().padding(top = Spacing.Xxxlarge.dp())
                )
            }
        }
    }

    // Drawn outside the main column, so the modal can show whether or not data or the loader is
    // visible; the up button and an outside dismiss both send Dismiss.
    if (viewState.displayModal) {
        BasicModal(
            modalViewState = viewState.modalViewState,
            onUpButtonClick = { onAction(DocumentsHomeAction.Dismiss) },
            onDismissRequest = { onAction(DocumentsHomeAction.Dismiss) },
        )
    }
}

/**
 * Shows an illustration and explanation side by side, then a full-width button that sends whatever
 * buttonAction the view state carries, so the model decides what receiving a code by mail
 * triggers.
 */
@Composable
fun NoProofOfAddressSection(
    viewState: NoProofOfAddressSectionViewState,
    onAction: (DocumentsHomeAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied to the section frame, so outer spacing is set by the caller
    // while inner padding is fixed here.
    Section(modifier, PaddingValues(horizontal = Spacing.Small.dp(), vertical = Spacing.Medium.dp())) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(IconResources.noProofOfAddress),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
            )
            // CenterVertically aligns the text to the middle of the 50 dp image when the text is
            // shorter than it.
            Text(
                text = stringResource(
                    DocumentsStringIds.noProofOfAddressDescription,
                    "Nous t\u2019enverrons un code par courrier pour pouvoir confirmer ton adresse",
                ),
                modifier = Modifier
                    .padding(start = Spacing.Small.dp())
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colors.secondaryTextColor,
                style = TextStyles.body(),
            )
        }
        ButtonFromState(
            onClick = { onAction(viewState.buttonAction) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.dp())
                .withTestTag("ReceiveMyCodeButton"),
            viewState = ButtonViewState(
                stringResource(
                    DocumentsStringIds.receiveCodeByMail,
                    "Recevoir un code par courrier",
                ),
                ButtonSpecs(ButtonType.SECONDARY)
            )
        )
    }
}

/**
 * Both the resource id and the literal preview text go to stringResource; every section heading
 * uses this so heading colour, style and top spacing stay uniform.
 */
@Composable
fun SectionTitle(
    @StringRes titleRes: Int,
    preview: String,
    modifier: Modifier = Modifier,
) {
    // The top padding is chained after the caller's modifier, so any test tag the caller passes is
    // kept and the padding is added on top.
    Text(
        text = stringResource(
            titleRes,
            preview
        ),
        modifier = modifier.padding(top = Spacing.Small.dp()),
        color = MaterialTheme.colors.primaryTextColor,
        style = TextStyles.sectionTitle(),
    )
}

/**
 * Renders one document as a clickable list row with an optional separator; the container test tag
 * is DocumentItemContainer_ plus the given suffix, so callers must pass distinct suffixes.
 */
@Composable
fun DocumentItem(
    documentItemViewState: DocumentItemViewState,
    showSeparator: Boolean,
    automationTagSuffix: String,
    onAction: (DocumentsHomeAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.withTestTag("DocumentItemContainer_$automationTagSuffix")
    ) {
        // The Click wrapper is remembered with verticalListItemAction as its key, so it is rebuilt
        // only when that action changes; until then it keeps the onAction captured when it was
        // built.
        val action = remember(documentItemViewState.verticalListItemAction) {
            ListItemAction.Click { onAction(documentItemViewState.verticalListItemAction) }
        }
        VerticalListItem(
            item = documentItemViewState.verticalListItemViewState,
            action = action,
        )
        if (showSeparator) {
            Separator(
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Renders one document's status: the name and sent date on the left, the status tag and optional
 * verification date on the right, then optional reason, information and separator blocks stacked
 * below in that order.
 */
@Composable
fun DocumentStatusItem(
    viewState: DocumentStatusViewState,
    onAction: (DocumentsHomeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // With weight 1 and fill true, this column takes all width left after the right-hand
            // tag column is measured, so long names wrap instead of pushing the tag off screen.
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
            ) {
                Text(
                    text = viewState.documentName,
                    modifier = Modifier.align(Alignment.Start),
                    color = MaterialTheme.colors.primaryTextColor,
                    style = TextStyles.label()
                )
                Text(
                    text = viewState.sentDate,
                    modifier = Modifier
                        .padding(top = Spacing.Xxsmall.dp())
                        .align(Alignment.Start),
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = TextStyles.body()
                )
            }

            Column {
                // The tag's test tag uses the status id, and its look comes from toTagViewState on
                // the status.
                Tag(
                    modifier = Modifier
                        .align(Alignment.End)
                        .withTestTag("DocumentStatusTag_${viewState.status.id}"),
                    viewState = viewState.status.toTagViewState()
                )
                // An empty verificationDate hides the line entirely rather than leaving blank
                // space under the tag.
                if (viewState.status.verificationDate.isNotEmpty()) {
                    Text(
                        text = viewState.status.verificationDate,
                        modifier = Modifier
                            .padding(top = Spacing.Xxsmall.dp())
                            .align(Alignment.End),
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = TextStyles.body()
                    )
                }
            }
        }
        // The reason message appears only when the status flags it, so the model controls when
        // rejection reasons show.
        if (viewState.status.displayReason) {
            InputMessage(
                modifier = Modifier.padding(top = Spacing.Medium.dp()),
                inputMessageViewState = viewState.status.reasonMessageViewState,
            )
        }
        // The information block shows an icon and text, then a full-width button whose label and
        // action both come from the same information view state.
        if (viewState.documentStatusInformationViewState.displayStatusInformation) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xlarge.dp())
                    .withTestTag("DocumentStatusInformation")
            ) {
                Image(
                    painter = painterResource(viewState.documentStatusInformationViewState.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(50.dp),
                )
                Text(
                    text = viewState.documentStatusInformationViewState.information,
                    modifier = Modifier
                        .padding(start = Spacing.Small.dp())
                        .withTestTag("DocumentStatusInformationText"),
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = TextStyles.body()
                )
            }
            ButtonFromState(
                onClick = { onAction(viewState.documentStatusInformationViewState.informationButtonAction) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.dp())
                    .withTestTag("DocumentStatusInformationButton"),
                viewState = viewState.documentStatusInformationViewState.informationButtonViewState,
            )
        }
        // The model decides per row whether a separator follows, unlike DocumentItem, whose caller
        // computes it from the index.
        if (viewState.showSeparator) {
            Separator(
                modifier = Modifier
                    .padding(
                        top = Spacing.Medium.dp()
                    )
                    .fillMaxWidth()
            )
        }
    }
}
