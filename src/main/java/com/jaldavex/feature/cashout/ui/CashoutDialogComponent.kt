/*
 * Renders the cashout dialogs from a view model's state stream. CashoutDialogComponent collects
 * view states and, for any state other than None, passes the state and the model's onAction to the
 * private CashoutDialog. That function wraps a success bottom sheet around a basic or brand modal.
 * The sheet is shown while the state's isSuccess is true, and a modal is drawn only for the two
 * modal states. Every user interaction goes back to the view model as a CashoutEvent: checkbox
 * toggles, up and down button presses, and closing the success sheet. The view model therefore
 * owns every state change, and this code only maps state to UI.
 */
package com.jaldavex.feature.cashout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.extensions.capitalizeFirst
import app.text.style.textStyle16EbCached
import app.text.style.textStyle46Ba
import app.text.style.themeColor121
import app.text.style.themeColor146
import app.ui.testtag.testTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.BrandModal
import com.jaldavex.tactics.modals.ModalContent
import compose.text.stringResourceWithPreview

@Composable
public fun CashoutDialogComponent(
    viewModel: CashoutViewModel,
) {
    // Delegated state read, so each new view state emitted by the view model recomposes this
    // function and picks the branch again.
    val viewState by viewModel.viewStatesAsState()

    when (viewState) {
        // None draws nothing, so neither the success sheet nor any modal is in the composition.
        CashoutViewState.None -> Unit
        is CashoutViewState.CashoutBrandViewState,
        is CashoutViewState.CashoutBasicViewState,
        is CashoutViewState.Success,
        -> CashoutDialog(
            viewState = viewState,
            onAction = viewModel::onAction,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CashoutDialog(
    viewState: CashoutViewState,
    onAction: (CashoutEvent) -> Unit,
) {
    // Two paths send the same BottomSheetSuccessDismissed event: the close button and the onHidden
    // callback. The view model handles a tap on Fermer and any other hiding of the sheet in one
    // way. The trailing lambda below holds the modal drawn for the non-success states.
    BottomSheetWithVisibility(
        show = viewState.isSuccess,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = IconViewState.AnimatedStatus(status = BottomSheetState.POSITIVE),
            title = stringResourceWithPreview(
                id = R.string.cashout_success_message,
                preview = "Ton Cash Out est validé !",
            ),
            buttonPrimary = ButtonViewState(
                annotatedText = AnnotatedString(
                    stringResourceWithPreview(
                        id = R.string.close,
                        preview = "Fermer",
                    ),
                ),
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY,
                ),
            ),
            buttonPrimaryOnClick = {
                onAction(CashoutEvent.BottomSheetSuccessDismissed.INSTANCE)
            },
            content = {
                val amount = (viewState as? CashoutViewState.Success)?.amount
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The credited-balance message is taken from resources and its first letter is
                    // capitalised before display.
                    Text(
                        text = stringResourceWithPreview(
                            id = R.string.cashout_balance_credited,
                            preview = "Ta balance a été recréditée",
                        ).capitalizeFirst(),
                        modifier = Modifier.testTag("CashoutSuccessText"),
                        color = MaterialTheme.colors.themeColor146,
                        style = textStyle16EbCached,
                    )
                    // amount is null whenever the current state is not Success, because the safe
                    // cast fails. orEmpty then yields an empty string, so the Text still composes
                    // with no value instead of failing.
                    Text(
                        text = amount.orEmpty(),
                        modifier = Modifier.testTag("CashoutSuccessAmount"),
                        color = MaterialTheme.colors.themeColor121,
                        style = textStyle46Ba,
                    )
                }
            },
        ),
        modifier = Modifier.testTag("CashoutSuccessBottomSheet").navigationBarsPadding(),
        onHidden = {
            onAction(CashoutEvent.BottomSheetSuccessDismissed.INSTANCE)
        },
    ) {
        // Chooses the modal for the current state. The basic and brand branches are wired the same
        // way and differ only in the modal type and the brand title drawable.
        when (viewState) {
            is CashoutViewState.CashoutBasicViewState -> {
                // onDismissRequest is an empty lambda, so a dismiss request sends no event. The
                // modal is left only through the up and down buttons. The events those buttons
                // send are not fixed here but are taken from the state's upButtonAction and
                // downButtonAction.
                val modal = viewState.modalViewState
                BasicModal(
                    modalViewState = ModalContent.BasicContentModal(
                        title = modal.titleText,
                        upButton = modal.upButton,
                        downButton = modal.downButton,
                        isDismissible = modal.dismissible,
                    ),
                    content = {
                        CashoutDialogContent(
                            state = viewState.content,
                            onCheckedChange = { checked: Boolean ->
                                onAction(CashoutEvent.CheckChanged(checked))
                            },
                        )
                    },
                    onUpButtonClick = {
                        onAction(viewState.upButtonAction)
                    },
                    onDownButtonClick = {
                        onAction(viewState.downButtonAction)
                    },
                    onDismissRequest = {},
                )
            }

            is CashoutViewState.CashoutBrandViewState -> {
                // Same event wiring as the basic branch, with titleDrawableRes also passed into
                // the brand modal content.
                val modal = viewState.modalViewState
                BrandModal(
                    modalViewState = ModalContent.BrandContentModal(
                        title = modal.titleText,
                        titleDrawableRes = modal.titleDrawableRes,
                        upButton = modal.upButton,
                        downButton = modal.downButton,
                        isDismissible = modal.dismissible,
                    ),
                    content = {
                        CashoutDialogContent(
                            state = viewState.content,
                            onCheckedChange = { checked: Boolean ->
                                onAction(CashoutEvent.CheckChanged(checked))
                            },
                        )
                    },
                    onUpButtonClick = {
                        onAction(viewState.upButtonAction)
                    },
                    onDownButtonClick = {
                        onAction(viewState.downButtonAction)
                    },
                    onDismissRequest = {},
                )
            }

            // None and Success draw no modal here. The Success content is shown only inside the
            // bottom sheet above.
            CashoutViewState.None,
            is CashoutViewState.Success,
            -> Unit
        }
    }
}
