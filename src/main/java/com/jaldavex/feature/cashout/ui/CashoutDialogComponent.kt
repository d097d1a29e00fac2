package com.jaldavex.feature.cashout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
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
import com.jaldavex.tactics.modals.BasicContentModal
import com.jaldavex.tactics.modals.BrandContentModal
import compose.text.stringResourceWithPreview

/**
 * Draws nothing for None. Every other state goes through one CashoutDialog, so the success sheet
 * and the confirmation modals share one composable.
 */
@Composable
public fun CashoutDialogComponent(
    viewModel: CashoutViewModel,
) {
    val viewState by viewModel.viewStatesAsState()

    when (viewState) {
        CashoutViewState.None -> Unit
        is CashoutViewState.BrandViewState,
        is CashoutViewState.BasicViewState,
        is CashoutViewState.Success,
        -> CashoutDialog(
            viewState = viewState,
            onAction = viewModel::handleActions,
        )
    }
}

@Composable
private fun CashoutDialog(
    viewState: CashoutViewState,
    onAction: (CashoutAction) -> Unit,
) {
    // The sheet is visible only in Success. The close button and a tap outside both send
    // BottomSheetSuccessDismissed, so a change to how the sheet is dismissed needs both paths kept
    // in step.
    BottomSheetWithVisibility(
        visible = viewState.isSuccess,
        bottomSheetViewState = BottomSheetViewState.CustomBottomSheetViewState(
            iconViewState = IconViewState.AnimatedStatus(state = BottomSheetState.POSITIVE),
            title = stringResourceWithPreview(
                id = R.string.cashout_success_message,
                previewValue = "Ton Cash Out est validé !",
            ),
            buttonPrimary = ButtonViewState(
                annotatedText = stringResourceWithPreview(
                    id = R.string.close,
                    previewValue = "Fermer",
                ),
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY,
                ),
            ),
            buttonPrimaryOnClick = {
                onAction(CashoutAction.BottomSheetSuccessDismissed)
            },
            content = {
                val amount = (viewState as? CashoutViewState.Success)?.amount
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResourceWithPreview(
                            id = R.string.cashout_balance_credited,
                            previewValue = "Ta balance a été recréditée",
                        ).capitalizeFirst(),
                        modifier = Modifier.testTag("CashoutSuccessText"),
                        color = MaterialTheme.colors.themeColor146,
                        style = textStyle16EbCached,
                    )
                    // amount is set only in the Success state. For any other state it is null, and
                    // orEmpty shows an empty line instead of failing.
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
        onOutsideInteraction = {
            onAction(CashoutAction.BottomSheetSuccessDismissed)
        },
    ) {
        // The modal drawn here depends on the current state. Once the state turns to Success, no
        // modal is drawn, so only the sheet remains.
        when (viewState) {
            is CashoutViewState.BasicViewState -> {
                // onClose sends no action. The modal leaves only through the up and down button
                // actions that the view state supplies.
                BasicContentModal(
                    modalViewState = viewState.modalViewState,
                    content = {
                        DialogContent(
                            uiContentState = viewState.content,
                            onCheckChanged = { checked ->
                                onAction(CashoutAction.CheckChanged(checked))
                            },
                        )
                    },
                    upButtonOnClick = {
                        onAction(viewState.upButtonAction)
                    },
                    downButtonOnClick = {
                        onAction(viewState.downButtonAction)
                    },
                    onClose = {},
                )
            }

            is CashoutViewState.BrandViewState -> {
                // This branch matches the Basic branch except for the modal composable, so keep
                // changes to the callbacks in both.
                BrandContentModal(
                    modalViewState = viewState.modalViewState,
                    content = {
                        DialogContent(
                            uiContentState = viewState.content,
                            onCheckChanged = { checked ->
                                onAction(CashoutAction.CheckChanged(checked))
                            },
                        )
                    },
                    upButtonOnClick = {
                        onAction(viewState.upButtonAction)
                    },
                    downButtonOnClick = {
                        onAction(viewState.downButtonAction)
                    },
                    onClose = {},
                )
            }

            // These states draw no modal. Success shows only the sheet, and None never reaches
            // here because CashoutDialogComponent filters it out.
            CashoutViewState.None,
            is CashoutViewState.Success,
            -> Unit
        }
    }
}
