/*
 * Renders the self-exclusion screen for a view model. It reads the view model's state and turns
 * every click, dismissal or sheet hide into an action passed to the view model's dispatch.
 * SelfExclusionPlView places the screen inside a bottom sheet. SelfExclusionPlScreenContent draws
 * the header, then either a loading spinner or a scrollable explanation card with a reason list,
 * and an optional modal. The private handlers at the end map each gesture to the action it sends.
 * Apart from the scroll position, nothing is remembered here: each branch, label and action is
 * read from SelfExclusionPlViewState on every recomposition, so any change must come back through
 * the view model's state.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.modals.ModalViewState
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.TitleHeaderComponent
import compose.text.stringResourceWithPreview
import resources.StringRes
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import tokens.cardBackgroundColor
import tokens.progressIndicatorColor
import tokens.themeColor054
import tokens.themeColor173
import tokens.themeColor183

@Composable
fun SelfExclusionPlComponent(viewModel: SelfExclusionPlViewModel) {
    // The state is read through a State delegate, so each new state from the view model recomposes
    // the screen. dispatch is passed as a function reference, so the layers below never hold the
    // view model itself.
    val state by viewModel.viewStatesAsState()
    SelfExclusionPlView(
        state = state,
        onAction = viewModel::dispatch
    )
}

@Composable
private fun SelfExclusionPlView(
    state: SelfExclusionPlViewState,
    onAction: (action: ModalAction) -> Unit
) {
    // The sheet's primary button sends whatever action bottomSheetViewState.onPositiveButtonAction
    // holds in the state captured at this composition, so the view model chooses that action
    // through its state. Hiding the sheet always sends BottomSheetHiddenEvent.INSTANCE.
    SelfExclusionPlBottomSheet(
        viewState = state.bottomSheetViewState,
        onBottomSheetHidden = { onAction(BottomSheetHiddenEvent.INSTANCE) },
        onPrimaryButtonClick = {
            onAction(state.bottomSheetViewState.onPositiveButtonAction)
        },
    ) {
        // The whole screen, including the modal composed at the end of
        // SelfExclusionPlScreenContent, is passed as the sheet's content.
        SelfExclusionPlScreenContent(state, onAction)
    }
}

@Composable
private fun SelfExclusionPlScreenContent(state: SelfExclusionPlViewState, onAction: (ModalAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // Back in the header sends Dismiss, not ResetExclusionEvent, which is used only for modal
        // dismissal.
        TitleHeaderComponent(
            onLeftButtonClick = { onCancelClicked(onAction) }
        )

        // isLoading is checked first, so the spinner replaces the content even when
        // isContentDisplayed is also true. When both are false, only the header, and possibly the
        // modal, is shown.
        if (state.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = MaterialTheme.colors.progressIndicatorColor)
            }
        } else if (state.isContentDisplayed) {
            // The scrolling column holds both the card and the reason list. Its scroll position is
            // remembered across recompositions but is not part of the view model state.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.themeColor183)
                    .padding(horizontal = Spacing.Small.value)
            ) {
                // The top padding comes before the clip, so the gap stays outside the rounded
                // shape. The clip comes before the card background, so the background is drawn
                // with rounded corners. Reordering these modifiers changes how the card looks.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Large.value)
                        .clip(RoundedCornerShape(Radius.Large.value))
                        .background(MaterialTheme.colors.cardBackgroundColor)
                        .padding(Spacing.Small.value),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResourceWithPreview(
                            id = StringRes.loseControlTitle,
                            preview = "Tu perds le contrôle ?"
                        ),
                        color = MaterialTheme.colors.themeColor054,
                        style = TextStyles.textStyle16Bb,
                    )

                    Text(
                        modifier = Modifier.padding(top = Spacing.Xsmall.value),
                        text = stringResourceWithPreview(
                            id = StringRes.pauseDescription,
                            preview = "Tu peux faire une pause et fermer ton compte pendant 24 heures."
                        ),
                        color = MaterialTheme.colors.themeColor054,
                        style = TextStyles.textStyle14Eb,
                    )

                    // The confirm button sends SelectReason built from panicItem, not from
                    // anything shown on this card; see onReasonConfirmed for the null case.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Xsmall.value),
                        text = stringResource(StringRes.confirmButton),
                        onClick = {
                            onReasonConfirmed(state, onAction)
                        }
                    )

                    Separator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Medium.value)
                    )

                    Text(
                        modifier = Modifier
                            .padding(top = Spacing.Medium.value),
                        text = stringResourceWithPreview(
                            id = StringRes.exclusionTitle,
                            preview = "QU’EST CE QUE L’INTERDICTION VOLONTAIRE DE JEUX"
                        ),
                        color = MaterialTheme.colors.themeColor054,
                        style = TextStyles.textStyle16Bb,
                    )

                    Text(
                        modifier = Modifier.padding(top = Spacing.Xsmall.value),
                        text = stringResourceWithPreview(
                            id = StringRes.noNewAccountText,
                            preview = "Nous allons tout mettre en oeuvre pour que vous ne puissiez plus créer de nouveau compte Wagerly supplémentaire."
                        ),
                        color = MaterialTheme.colors.themeColor173,
                        style = TextStyles.textStyle14Eb,
                    )

                    // The long text appears only while isAdditionalExplanatoryTextVisible is true.
                    // The icon button below is always shown, and its icon comes from
                    // additionalExplanatoryTextButtonIcon, so the flag and the icon are separate
                    // state fields.
                    if (state.isAdditionalExplanatoryTextVisible) {
                        Text(
                            modifier = Modifier.padding(top = Spacing.Xsmall.value),
                            text = stringResourceWithPreview(
                                id = StringRes.reactivationText,
                                preview = "Nous vous enverrons un email une fois que cette période sera arrivée à son échéance. Si vous souhaitez jouer à nouveau avec Wagerly, vous devrez nous confirmer votre choix en répondant à l'email de réactivation que vous aurez reçu et en acceptant les conditions et mentions légales liées à la réactivation de votre compte. Il est de votre responsabilité de retirer l'intégralité du solde disponible sur votre compte, incluant le solde lié à aux produits Wagerly téléchargés. Avant de sélectionner une période d'auto-exclusion, et une fois que l'option d'auto-exclusion aura été activée, vous n'aurez plus accès à votre compte. Le solde disponible peut être demandé au service client tout en ayant son option d'auto-exclusion activée. Tous les paris en attente seront pris en charge conformément à notre politique de Jeu Responsable."
                            ),
                            color = MaterialTheme.colors.themeColor173,
                            style = TextStyles.textStyle14Eb,
                        )
                    }
                    // Tapping this button sends SetButtonsEnabled, not a visibility change; any
                    // effect on the text above depends on how the view model reacts.
                    IconButton(
                        modifier = Modifier.padding(top = Spacing.Medium.value),
                        viewState = IconButtonViewState(
                            IconButtonSpecs(
                                decoration = state.additionalExplanatoryTextButtonIcon,
                                type = IconButtonType.TERTIARY,
                                size = ButtonSize2.MEDIUM
                            )
                        ),
                        onClick = {
                            onContinueClicked(onAction, state)
                        }
                    )
                }

                // The list is rebuilt on each recomposition and holds one row, labelled with the
                // self-exclusion string.
                val items = listOf(
                    ExclusionItemViewState(
                        text = stringResourceWithPreview(
                            StringRes.selfExclusionLabel,
                            "Self-exclusion"
                        )
                    )
                )

                ExclusionItemsView(
                    modifier = Modifier.padding(top = Spacing.Xlarge.value),
                    items = items,
                    onItemClicked = { index, reason ->
                        onSecondaryReasonSelected(
                            state,
                            onAction,
                            index,
                            reason
                        )
                    },
                )

                TopMarginFooter()
            }
        }
    }

    // The modal is composed outside the loading branch, so it can be displayed while either the
    // spinner or the content is showing.
    if (state.modalViewState.displayed) {
        val modal = state.modalViewState
        // Dismissing the modal dispatches ResetExclusionEvent rather than the modal's negative
        // action, so a dismiss and a tap on the down button can lead to different results.
        BasicModal(
            modalViewState = ModalContent.BasicModal(
                title = modal.title,
                contentText = AnnotatedString(modal.message),
                upButton = ModalButton.PrimaryModalButton(
                    text = modal.positiveButtonText,
                    enabled = modal.areButtonsEnabled,
                    loading = modal.isPositiveButtonLoading,
                ),
                downButton = modal.negativeButtonText?.let {
                    // The down button exists only when negativeButtonText is non-null. It shares
                    // areButtonsEnabled with the up button, so both are enabled or disabled
                    // together.
                    DownButtonVariant.Ghost(
                        text = it,
                        enabled = modal.areButtonsEnabled,
                    )
                },
                isDismissible = modal.dismissible
            ),
            onUpButtonClick = {
                onModalConfirm(state, onAction)
            },
            onDownButtonClick = {
                onModalCancel(state, onAction)
            },
            onDismissRequest = {
                onBackClicked(onAction)
            },
        )
    }
}

/**
 * SelectReason is sent only when panicItem has a reason; with a null reason the confirm tap does
 * nothing.
 */
private fun onReasonConfirmed(state: SelfExclusionPlViewState, onAction: (ModalAction) -> Unit) {
    state.panicItem.exclusionReason?.let {
        onAction(
            ModalAction.SelectReason(it)
        )
    }
}

/**
 * Sends the value of isAdditionalExplanatoryTextVisible from the state captured when the click
 * lambda was built. For example, with the text hidden it sends SetButtonsEnabled(false).
 */
private fun onContinueClicked(onAction: (ModalAction) -> Unit, state: SelfExclusionPlViewState) {
    onAction(
        ModalAction.SetButtonsEnabled(state.isAdditionalExplanatoryTextVisible)
    )
}

// The selected reason always comes from the temporary item of the state, not from the clicked row.
private fun onSecondaryReasonSelected(
    state: SelfExclusionPlViewState,
    onAction: (ModalAction) -> Unit,
    index: Int,
    reason: ExclusionReason?
) {
    // As in onReasonConfirmed, a null reason on temporaryItem means no action is sent.
    state.temporaryItem.exclusionReason?.let {
        onAction(
            ModalAction.NavigateToReason(it)
        )
    }
}

/**
 * Dismiss carries no data, so the header's back button sends the same action whatever the state
 * holds.
 */
private fun onCancelClicked(onAction: (ModalAction) -> Unit) {
    onAction(
        ModalAction.Dismiss
    )
}

private fun onModalConfirm(state: SelfExclusionPlViewState, onAction: (ModalAction) -> Unit) {
    // A null positive action leaves the primary button doing nothing, even when it is shown as
    // enabled.
    state.modalViewState.onPositiveClickAction?.let { onAction(it) }
}

private fun onModalCancel(state: SelfExclusionPlViewState, onAction: (ModalAction) -> Unit) {
    // A null negative action makes the down button a no-op.
    state.modalViewState.onNegativeClickAction?.let { onAction(it) }
}

/**
 * Unlike onModalCancel, this ignores the state and always sends the same ResetExclusionEvent
 * object.
 */
private fun onBackClicked(onAction: (ModalAction) -> Unit) {
    onAction(ResetExclusionEvent)
}
