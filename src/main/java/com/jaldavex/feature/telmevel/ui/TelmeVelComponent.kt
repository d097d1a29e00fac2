/*
 * Renders the bet-cancellation flow from the view model's current state. TelmeVelComponent
 * collects each emitted TelmeVelViewState and hands it to TelmeVel, which picks one surface from
 * its cancelViewState. The confirmation and error cases are non-dismissible modals, the
 * post-validation case is a bottom sheet, and the none case draws nothing. Every button or hide
 * callback becomes a TelmeVelEvent sent back through the view model's onAction, so the next state,
 * and with it the next surface, comes from the view model.
 */
package com.jaldavex.feature.telmevel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import compose.text.stringResourceWithPreview

import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.VisibleContent
import com.jaldavex.compose.extensions.testIdentifier
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.modals.DownButtonVariant

import common.R as CommonR
import reg.jaldavex.sport.R

import app.text.style.TextStyles
import theme.amountText

/**
 * Shown once a cancellation has gone through. show is fixed to true, so the sheet stays up while
 * the state is PostValidationCancelViewState. Hiding the sheet and pressing the close button both
 * send BottomSheetAcknowledged, and the view model then moves to another state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PostValidationCancelBottomSheet(
    state: CancelViewState.PostValidationCancelViewState,
    onAction: (TelmeVelEvent) -> Unit
) {
    BottomSheetWithVisibility(
        show = true,
        onHidden = { onAction(TelmeVelEvent.BottomSheetAcknowledged.INSTANCE) },
        modifier = Modifier.navigationBarsPadding(),
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
            title = stringResourceWithPreview(R.string.telmevel_validated_title, "Ton pari est annulé !"),
            subtitle = state.content,
            buttonPrimary = ButtonViewState(
                text = stringResourceWithPreview(CommonR.string.close, "Fermer"),
                ButtonSpecs(ButtonType.TERTIARY)
            ),
            buttonPrimaryOnClick = { onAction.invoke(TelmeVelEvent.BottomSheetAcknowledged.INSTANCE) },
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The visibility carries a drawable resource id. The mapper makes it
                    // Visible(IconResources.C4) only when telmeVel.isDradalor and Gone otherwise,
                    // so the icon shows above the amount only in that case. The image is
                    // decorative, hence the null content description.
                    VisibleContent<Int>(visibility = state.freeBetureAmountVisibility) { iconRes ->
                        Image(painter = painterResource(id = iconRes), contentDescription = null)
                    }
                    // cancelledStake was already formatted by the mapper with CurrencyFormatter,
                    // so it is shown as it is. The test identifier lets UI tests find this amount.
                    Text(
                        text = state.cancelledStake,
                        modifier = Modifier.testIdentifier("TelmeVelValidatedCancelAmount"),
                        color = MaterialTheme.colors.amountText,
                        style = TextStyles.amount,
                    )
                }

            },
        ),
    )
}

@Composable
private fun TelmeVel(telmeVel: TelmeVelViewState, onAction: (TelmeVelEvent) -> Unit) {
    // Each state shows exactly one surface. Acknowledging an error closes the pop-up like the
    // cancel button (ValidateClicked would confirm a cancellation that is no longer on screen).
    when (val s = telmeVel.cancelViewState) {
        is CancelViewState.ConfirmCancelViewState -> {
            // Inside ConfirmCancelModal, onDismiss (ValidateClicked) is bound to the primary up
            // button and onPositiveClick (CancelClicked) to the tertiary down button. So the
            // primary button confirms the cancellation and the tertiary one closes the pop-up.
            ConfirmCancelModal(
                state = s,
                onPositiveClick = { onAction(TelmeVelEvent.CancelClicked.INSTANCE) },
                onDismiss = { onAction(TelmeVelEvent.ValidateClicked.INSTANCE) }
            )
        }

        is CancelViewState.ErrorCancelViewState -> ErrorCancelModal(
            state = s,
            onErrorAcknowledged = { onAction(TelmeVelEvent.CancelClicked.INSTANCE) }
        )

        is CancelViewState.PostValidationCancelViewState -> PostValidationCancelBottomSheet(
            state = s,
            onAction = onAction
        )

        // No surface is composed for this state.
        CancelViewState.NoneTelmeVelViewState -> Unit // Do nothing
    }
}

/**
 * This is the only public composable here; callers pass the whole view model rather than a state
 * and a callback.
 */
@Composable
fun TelmeVelComponent(
    viewModel: TelmeVelViewModel,
) {
    // Recomposes on every emitted view state, and all actions go to onAction.
    TelmeVel(viewModel.viewStatesAsState().value, viewModel::onAction)
}

/**
 * isDismissible is false and onDismissRequest does nothing, so only the two buttons leave the
 * modal. The up button shows a loading state while isPositiveButtonLoading is true, and the down
 * button follows isCancelButtonEnabled. The mapper starts these two values at false and true.
 */
@Composable
private fun ConfirmCancelModal(
    state: CancelViewState.ConfirmCancelViewState,
    onPositiveClick: () -> Unit,
    onDismiss: () -> Unit
) {
    BasicModal(
        modalViewState = ModalContent.BasicModal(
            title = state.title,
            contentText = state.content,
            upButton = ModalButton.PrimaryModalButton(
                text = stringResource(R.string.telmevel_confirmmodal_primarybutton),
                loading = state.isPositiveButtonLoading,
            ),
            downButton = DownButtonVariant.Tertiary(
                text = stringResource(R.string.telmevel_confirmmodal_tertiarybutton),
                enabled = state.isCancelButtonEnabled,
            ),
            isDismissible = false,
        ),
        onUpButtonClick = onDismiss,
        onDownButtonClick = onPositiveClick,
        onDismissRequest = {},
    )
}

/**
 * Error content is a plain String, so it is wrapped in an AnnotatedString; the confirmation state
 * already carries one.
 */
@Composable
private fun ErrorCancelModal(
    state: CancelViewState.ErrorCancelViewState,
    onErrorAcknowledged: () -> Unit
) {
    // The single button is a TertiaryModalButton in the up slot, so its click arrives through
    // onUpButtonClick. Like the confirmation modal, it cannot be dismissed from outside.
    BasicModal(
        modalViewState = ModalContent.BasicModal(
            title = state.title,
            contentText = AnnotatedString(state.content),
            upButton = ModalButton.TertiaryModalButton(
                text = stringResource(R.string.telmevel_errormodal_button),
            ),
            isDismissible = false,
        ),
        onUpButtonClick = onErrorAcknowledged,
        onDismissRequest = {},
    )
}
