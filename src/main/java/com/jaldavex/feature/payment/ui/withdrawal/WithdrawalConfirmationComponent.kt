/*
 * Renders the withdrawal confirmation as a custom bottom sheet driven by
 * WithdrawalConfirmationViewModel. The public composable collects the view state and binds the
 * view-model callbacks. The private view maps that state onto the sheet's visibility, icon, title
 * and two buttons. The content composable fills the sheet body with an optional styled subtitle
 * and an optional amount. State flows down through these layers, and button clicks and the sheet's
 * hidden event flow back up to the view model.
 */
package com.jaldavex.feature.payment.ui.withdrawal

import androidx.compose.foundation.layout.Arrangement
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
import app.text.style.textStyle16EbCached
import app.text.style.textStyle46Ba
import app.text.style.themeColor121
import app.text.style.themeColor146
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility

@Composable
fun WithdrawalConfirmationComponent(
    viewModel: WithdrawalConfirmationViewModel
) {
    // Delegated collection means each new view state recomposes the sheet. The primary button, the
    // secondary button (which calls the retry handler) and the hidden event are passed on as
    // method references.
    val viewState by viewModel.viewStatesAsState()
    WithdrawalConfirmationView(
        viewState = viewState,
        onPrimaryClick = viewModel::onPrimaryAction,
        onSecondaryClick = viewModel::onRetryClicked,
        onBottomSheetHide = viewModel::onSheetDismissed
    )
}

@Composable
private fun WithdrawalConfirmationContent(
    viewState: WithdrawalConfirmationViewState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The subtitle and amount flags are checked independently, so the column may hold neither,
        // one or both. The sheet's icon, title and buttons are set outside this content.
        if (viewState.displaySubtitle) {
            Text(
                text = buildAnnotatedString {
                    // "b" tags are rendered in the accent color, on top of the default styled tags
                    appendStyledText(
                        text = viewState.subtitle,
                        uiStyles = listOf(
                            ContentMarker.TagMarker("b") to UiStyle.ColorFullUiStyle(MaterialTheme.colors.themeColor121)
                        ) + boldItalicUnderlineTags()
                    )
                },
                style = textStyle16EbCached,
                color = MaterialTheme.colors.themeColor146,
                textAlign = TextAlign.Center,
                modifier = Modifier.withTestTag("WithdrawalConfirmationSubtitle")
            )
        }
        // The amount is shown as the given string, with no tag parsing, in the larger style and
        // the accent color.
        if (viewState.displayAmount) {
            Text(
                text = viewState.amount,
                style = textStyle46Ba,
                color = MaterialTheme.colors.themeColor121,
                textAlign = TextAlign.Center,
                modifier = Modifier.withTestTag("WithdrawalConfirmationAmount")
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun WithdrawalConfirmationView(
    viewState: WithdrawalConfirmationViewState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onBottomSheetHide: () -> Unit
) {

    // Visibility follows displayBottomSheet alone. onHidden hands the hide event to the view
    // model's onSheetDismissed handler.
    BottomSheetWithVisibility(
        show = viewState.displayBottomSheet,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = viewState.iconViewState,
            title = viewState.title,
            content = { WithdrawalConfirmationContent(viewState = viewState) },
            buttonPrimary = viewState.primaryButtonViewState,
            buttonPrimaryOnClick = onPrimaryClick,
            buttonSecondary = viewState.secondaryButtonViewState,
            buttonSecondaryOnClick = onSecondaryClick
        ),
        onHidden = onBottomSheetHide
    )
}
