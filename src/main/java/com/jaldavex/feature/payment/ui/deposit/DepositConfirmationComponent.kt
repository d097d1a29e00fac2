/*
 * Shows the deposit confirmation as a bottom sheet built from view-model state.
 * DepositConfirmationComponent collects the view model's view states as Compose state and hands
 * each state, with two view-model callbacks, to DepositConfirmationView. That view wraps the state
 * in a custom bottom-sheet description whose body is DepositConfirmationContent, and shows or
 * hides the sheet from displayBottomSheet. The primary button calls requestClose, and the sheet's
 * hidden callback calls hideLoading.
 */
package com.jaldavex.feature.payment.ui.deposit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.text.style.TextStyles
import app.text.style.textPrimary
import app.text.style.textSecondary
import com.jaldavex.compose.extensions.ContentMarker.TagMarker
import com.jaldavex.compose.extensions.UiStyle.ColorFullUiStyle
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility

@Composable
fun DepositConfirmationComponent(viewModel: DepositConfirmationViewModel) {

    // Delegating with `by` reads the latest emitted state, so each new view state recomposes the
    // sheet.
    val viewState by viewModel
        .viewStatesAsState()

    DepositConfirmationView(
        state = viewState,
        onPrimaryButtonClick = viewModel::requestClose,
        onBottomSheetHide = viewModel::hideLoading
    )
}

@Composable
private fun DepositConfirmationContent(state: DepositConfirmationViewState) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The subtitle appears only when displaySubtitle is true, while the amount below is shown
        // in every state.
        if (state.displaySubtitle) {
            Text(
                text = buildAnnotatedString {
                    // Tagged parts of the subtitle are styled through appendStyledText: the "b"
                    // tag pairs with the primary text colour and comes first, ahead of the styles
                    // from boldItalicUnderlineTags(), while untagged text keeps the secondary
                    // colour set on this Text.
                    appendStyledText(
                        text = state.subtitle,
                        uiStyles = listOf(TagMarker("b") to ColorFullUiStyle(MaterialTheme.colors.textPrimary)) + boldItalicUnderlineTags(),
                    )
                },
                modifier = Modifier.withTestTag("DepositConfirmationSubtitle"),
                color = MaterialTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = TextStyles.textStyle16EbCached(),
            )
        }
        // The amount is an already formatted string and is shown unchanged in the large centred
        // style.
        Text(
            text = state.amount,
            modifier = Modifier.withTestTag("DepositConfirmationAmount"),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle46Ba(),
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DepositConfirmationView(
    state: DepositConfirmationViewState,
    onPrimaryButtonClick: () -> Unit,
    onBottomSheetHide: () -> Unit
) {

    // The sheet description is rebuilt from the current state on every recomposition; label is
    // null, so the sheet gets no label.
    val bottomSheetState =
        BottomSheetViewState.Custom(
            iconViewState = state.iconViewState,
            title = state.title,
            content = {
                DepositConfirmationContent(state = state)
            },
            buttonPrimary = state.primaryButtonViewState,
            label = null,
            buttonPrimaryOnClick = onPrimaryButtonClick,
        )

    // The sheet's visibility is driven only by displayBottomSheet, and onHidden passes the hide
    // event back to the view model.
    BottomSheetWithVisibility(
        show = state.displayBottomSheet,
        bottomSheetType = bottomSheetState,
        onHidden = onBottomSheetHide
    )
}
