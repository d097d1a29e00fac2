/*
 * Draws an IBAN entry screen with Jetpack Compose and reports what the user does back to a view
 * model. DocumentsBankAccountComponent reads view states from DocumentsBankAccountViewModel and
 * hands each one to BankAccountView. BankAccountView places the screen inside a documents bottom
 * sheet and an action sheet. IbanScreenContent then draws the header, the IBAN field, the optional
 * help sections and the buttons, each chosen by a flag in DocumentsBankAccountViewState. State
 * flows down and every tap or edit flows up as a BankAccountAction, ActionSheetAction or
 * DocumentsBottomSheetEvent; apart from scroll position and a click interaction source, no part
 * here keeps its own state.
 */
package com.jaldavex.documents.ui.bankaccount

import app.actionsheet.ActionSheetView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import androidx.compose.ui.text.AnnotatedString
import documents.upload.ActionSheetAction
import documents.upload.DocumentsBottomSheetEvent
import documents.upload.DocumentsBottomSheetView
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import designsystem.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.iconNegative
import designsystem.iconNeutral
import designsystem.iconPositive
import designsystem.iconWarning
import designsystem.loader
import designsystem.screenBackground
import designsystem.sectionBackground
import designsystem.textPrimary
import designsystem.textWarning
import iban.ui.IbanComponent
import icons.IconResources
import localization.localizedString
import compose.text.StringResources

/**
 * Stateless body of the screen: which parts appear comes only from boolean flags in state, and
 * each user input becomes a BankAccountAction passed to onAction, so nothing changes on screen
 * until the view model emits a new state.
 */
@Composable
private fun IbanScreenContent(
    state: DocumentsBankAccountViewState,
    onAction: (BankAccountAction) -> Unit,
) {
    // The header sits on top and the buttons at the bottom; the loading box and the content column
    // both take weight(1f), so when both flags are true they split the free height equally, and
    // when neither is, the buttons sit right under the header.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("DocumentsBankContainerView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header's left button only reports BackCtaClicked; leaving the screen is up to the
        // action handler.
        TitleHeaderComponent(
            onLeftButtonClick = {
                onAction(BankAccountAction.BackCtaClicked)
            }
        )

        if (state.isLoading) {
            // weight(1f) gives the spinner all height left between header and buttons, so it is
            // centred there and the buttons stay at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = MaterialTheme.colors.loader)
            }
        }

        if (state.isContentDisplayed) {
            // Scrolling is applied inside the weighted height, so long content such as the
            // expanded help card scrolls while the buttons below stay in view.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        start = Spacing.Small.value,
                        top = Spacing.Medium.value,
                        end = Spacing.Small.value,
                        bottom = Spacing.Xxsmall.value,
                    ),
            ) {
                Text(
                    text = localizedString(StringResources.addIbanTitle, "Ajout de ton IBAN"),
                    color = MaterialTheme.colors.textPrimary,
                    style = TextStyles.title,
                )

                Section {
                    Text(
                        text = localizedString(
                            StringResources.ibanQuestion,
                            "Quel est ton IBAN ? Nous en avons besoin pour te verser tes gains."
                        ),
                        color = MaterialTheme.colors.textPrimary,
                        style = TextStyles.subtitle,
                    )

                    // The field shows state.ibanViewState, so each keystroke only emits
                    // IbanValueChanged and the text on screen is whatever the view model puts back
                    // into that state.
                    IbanComponent(
                        modifier = Modifier
                            .padding(top = Spacing.Medium.value)
                            .withTestTag("DocumentsBankIbanFieldView"),
                        viewState = state.ibanViewState,
                        onValueChange = { text ->
                            onAction(BankAccountAction.IbanValueChanged(text))
                        },
                        endDecorationClicked = {
                            if (!state.isSendIbanButtonLoading) {
                                // The field's end icon sends the action the state offers (clear
                                // or scan), and sends nothing when there is none or while the
                                // send button is loading.
                                state.onBankAccountEndDecorationClickAction?.let { action ->
                                    onAction(action)
                                }
                            }
                        },
                    )

                    // The warning row appears only when the view model sets
                    // isIbanWarningMessageVisible.
                    if (state.isIbanWarningMessageVisible) {
                        Row(
                            modifier = Modifier.padding(top = Spacing.Small.value)
                        ) {
                            Icon(
                                painter = painterResource(IconResources.information),
                                contentDescription = null,
                                modifier = Modifier.size(IconSize.Medium.value),
                                tint = MaterialTheme.colors.iconWarning
                            )
                            Text(
                                text = localizedString(
                                    StringResources.ibanWarning,
                                    "Attention, tu ne pourras pas modifier ton IBAN plus tard"
                                ),
                                modifier = Modifier.padding(start = Spacing.Xxsmall.value),
                                color = MaterialTheme.colors.textWarning,
                                style = TextStyles.body,
                            )
                        }
                    }
                }

                if (state.isHowToFindRibSectionVisible) {
                    // The modifier is applied inside Section's outer vertical padding, so the
                    // clipped, clickable area is the card itself without its margin; indication =
                    // null removes the ripple. The click sends the opposite of the current
                    // expanded flag, for example false gives HowToFindRibCardClicked(true), and
                    // the card only opens once the view model returns a state with
                    // isHowToFindRibCardExpanded set.
                    Section(
                        modifier = Modifier
                            .clip(RoundedCornerShape(Radius.Xlarge.value))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                role = Role.Button,
                                onClick = {
                                    onAction(
                                        BankAccountAction.HowToFindRibCardClicked(
                                            !state.isHowToFindRibCardExpanded
                                        )
                                    )
                                }
                            ),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Icon(
                                painter = painterResource(IconResources.document),
                                contentDescription = null,
                                modifier = Modifier.size(IconSize.Medium.value),
                                tint = MaterialTheme.colors.iconNeutral
                            )
                            Text(
                                text = localizedString(StringResources.howToGetDocument, "Comment obtenir le document"),
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = Spacing.Xsmall.value),
                                color = MaterialTheme.colors.textPrimary,
                                style = TextStyles.subtitle,
                            )
                            // The trailing icon's drawable comes from state.howToFindRibCardIcon,
                            // so the view model picks the icon that matches the expanded or
                            // collapsed card.
                            Icon(
                                painter = painterResource(state.howToFindRibCardIcon),
                                contentDescription = null,
                                modifier = Modifier.size(IconSize.Medium.value),
                                tint = MaterialTheme.colors.iconNeutral
                            )
                        }

                        // Three hint rows with the same information icon, shown only while the
                        // card is expanded.
                        if (state.isHowToFindRibCardExpanded) {
                            HowToFindRibItemView(
                                localizedString(
                                    StringResources.howToFindRibOnline,
                                    "Sur le site internet de ta banque, en cas d’accès aux services en ligne"
                                )
                            )
                            HowToFindRibItemView(
                                localizedString(
                                    StringResources.howToFindRibStatement,
                                    "Sur ton relevé de compte bancaire"
                                )
                            )
                            HowToFindRibItemView(
                                localizedString(
                                    StringResources.howToFindRibCounter,
                                    "Au guichet de ta banque ou via les distributeurs automatiques de billets de ta banque"
                                )
                            )
                        }

                    }
                }
                // A section holding a single requirement row with a fixed label.
                if (state.isRibRequirementDataSectionVisible) {
                    Section() {
                        RibRequirementDataItemView(
                            "Attention",
                        )
                    }
                }

                // A section holding a single not-accepted row with a fixed label.
                if (state.isRibNotAcceptedDocumentsSectionVisible) {
                    Section() {
                        NotAcceptedDocumentsItemView(
                            "Documents",
                        )
                    }
                }
            }
        }

        // The send button is always drawn. enabled and loading come from state, and the click
        // guard drops taps while isSendIbanButtonLoading is true, so a running send cannot be
        // triggered a second time from here.
        ButtonFromState(
            onClick = {
                if (!state.isSendIbanButtonLoading) {
                    // Only reports the click; checking the IBAN and sending it happen in the
                    // action handler.
                    onAction(BankAccountAction.SendBankAccountButtonClicked)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value)
                .withTestTag("DocumentsBankValidateIbanAndSendBankAccountButtonView"),
            viewState = ButtonViewState(
                annotatedText = AnnotatedString(localizedString(StringResources.selectDocument, "Sélectionner le document")),
                enabled = state.isSendIbanButtonEnabled,
                loading = state.isSendIbanButtonLoading
            )
        )

        // The second button appears only when its flag is set, and unlike the send button its
        // click has no loading guard.
        if (state.isEasyPeasyButtonDisplayed) {
            ButtonFromState(
                onClick = {
                    onAction(BankAccountAction.EasyPeasyButtonClicked)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.Small.value,
                        end = Spacing.Small.value,
                        bottom = Spacing.Medium.value,
                    ),
                viewState = ButtonViewState(
                    annotatedText = AnnotatedString("Easy Peasy"),
                    enabled = state.isEasyPeasyButtonEnabled
                )
            )
        }
    }
}

/**
 * Row with the notAccepted icon tinted iconNegative, spaced Xsmall from the row above.
 */
@Composable
private fun NotAcceptedDocumentsItemView(
    text: String,
) {
    IbanItemView(
        modifier = Modifier.padding(top = Spacing.Xsmall.value),
        icon = IconResources.notAccepted,
        text = text,
        color = MaterialTheme.colors.iconNegative,
    )
}

/**
 * Row with the requirement icon tinted iconPositive, spaced Xsmall from the row above.
 */
@Composable
private fun RibRequirementDataItemView(
    text: String,
) {
    IbanItemView(
        modifier = Modifier.padding(top = Spacing.Xsmall.value),
        icon = IconResources.requirement,
        text = text,
        color = MaterialTheme.colors.iconPositive,
    )
}

/**
 * Row with the information icon tinted iconNeutral, used for each hint in the expanded card.
 */
@Composable
private fun HowToFindRibItemView(
    text: String,
) {
    IbanItemView(
        modifier = Modifier.padding(top = Spacing.Xsmall.value),
        icon = IconResources.information,
        text = text,
        color = MaterialTheme.colors.iconNeutral,
    )
}

/**
 * Shared row for the item views above: color tints only the icon, and the text always uses
 * textPrimary. The icon has no content description, so accessibility services read only the text.
 */
@Composable
private fun IbanItemView(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,

    color: Color,
) {
    Row(
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = Spacing.Xsmall.value)
                .size(IconSize.Medium.value),
            tint = color
        )
        Text(
            text = text,
            color = MaterialTheme.colors.textPrimary,
            style = TextStyles.body,
        )
    }
}

/**
 * Card container. The order of modifiers sets the layout: outer vertical padding first, then the
 * caller's modifier (for example clip and clickable), then full width, the rounded Radius.Large
 * background and inner padding, so whatever the caller adds covers the card but not the gap
 * between cards.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = Spacing.Small.value)
            .then(modifier)
            .fillMaxWidth()
            .background(MaterialTheme.colors.sectionBackground, RoundedCornerShape(Radius.Large.value))
            .padding(Spacing.Small.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

/**
 * Nests three layers: the documents bottom sheet is outermost with its events going to
 * onBottomSheetAction, the action sheet sits inside it, and the screen content is innermost.
 */
@Composable
private fun BankAccountView(
    state: DocumentsBankAccountViewState,
    onAction: (BankAccountAction) -> Unit,
    onActionSheetAction: (ActionSheetAction) -> Unit,
    onBottomSheetAction: (DocumentsBottomSheetEvent) -> Unit,
) = DocumentsBottomSheetView(
    state.bottomSheetViewState,
    onBottomSheetAction
) {
    // Values from the action sheet that are not an ActionSheetAction are dropped by the safe cast,
    // and the third argument's callback always sends ActionSheetAction.NoOpAction.
    ActionSheetView(
        state.actionSheetViewState,
        { (it as? ActionSheetAction)?.let(onActionSheetAction) },
        { onActionSheetAction(ActionSheetAction.NoOpAction) }
    ) {
        IbanScreenContent(state, onAction)
    }
}

/**
 * Public entry point. Inside with(viewModel), viewStatesAsState is called on the view model, and
 * the delegated state makes the screen recompose on each new view state.
 */
@Composable
fun DocumentsBankAccountComponent(
    viewModel: DocumentsBankAccountViewModel
) = with(viewModel) {
    val state by viewStatesAsState()

    // Routes each kind of input to its own view model method: screen actions go to handleAction,
    // action sheet actions to onAction, and bottom sheet events to handleDialogAction.
    BankAccountView(
        state,
        viewModel::handleAction,
        { action: ActionSheetAction -> viewModel.onAction(action) },
        viewModel::handleDialogAction
    )
}
