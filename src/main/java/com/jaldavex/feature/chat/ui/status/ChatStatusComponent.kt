/*
 * Shows a chat availability screen driven by a view model's state stream. ChatStatusComponent
 * reads the current StatusLoadState and passes it, with the view model's onAction, to
 * ChatStatusView. That view always draws a header, then picks a body from the state: a centered
 * spinner while checking, or a bottom sheet when chat is closed or an error occurred. The header's
 * close button, every sheet button and each sheet's dismissal all report back through the one
 * onAction callback, so the view keeps no state of its own.
 */
package com.jaldavex.feature.chat.ui.status

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import chat.header.ChatHeader
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.chat.ui.ChatStrings
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import tokens.themeColor054

@Composable
fun ChatStatusComponent(
    viewModel: ChatStatusViewModel,
) {
    // Reading the delegated value here makes this function recompose with whatever state holder
    // viewStatesAsState returns, so the body below follows each new state.
    val status by viewModel.viewStatesAsState()
    ChatStatusView(
        status = status,
        onAction = viewModel::onAction,
    )
}

// Centers the progress indicator vertically between two weighted spacers.
@Composable
private fun ColumnScope.Loading() {
    // Weight modifiers exist only inside ColumnScope, which is why Loading extends it; two equal
    // weights of 1f split the leftover height evenly, so 400 dp left over gives 200 dp above the
    // spinner and 200 dp below.
    Spacer(Modifier.weight(1f))
    CircularProgressIndicator(
        color = themeColor054(MaterialTheme.colors),
    )
    Spacer(Modifier.weight(1f))
}

@Composable
private fun ChatStatusView(
    status: StatusLoadState,
    onAction: (StatusScreenAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With the collapse button turned off, close is the only header control, and it sends the
        // same Close action as dismissing either sheet.
        ChatHeader(
            showCollapseButton = false,
            onCloseClick = {
                onAction(StatusScreenAction.Close.INSTANCE)
            },
        )
        // Any state not matched here falls to the else branch and draws nothing under the header.
        when (status) {
            is StatusLoadState.Checking -> Loading()
            is StatusLoadState.Closed -> Closed(onAction)
            is StatusLoadState.Error -> Error(onAction)
            else -> Unit
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Closed(onAction: (StatusScreenAction) -> Unit) {
    // Because show is fixed to true, the sheet is visible as soon as Closed enters composition;
    // when the sheet is hidden, onHidden sends Close, so the whole screen closes instead of
    // leaving the bare header.
    BottomSheetWithVisibility(
        show = true,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = IconViewState.AnimatedStatus(BottomSheetState.NEGATIVE),
            title = stringResource(id = ChatStrings.title_chat_closed),
            subtitle = stringResource(id = ChatStrings.current_period_chat_closed),
            buttonPrimary = ButtonViewState(
                annotatedText = AnnotatedString(stringResource(id = ChatStrings.cta_go_to_faq))
            ),
            buttonPrimaryOnClick = {
                onAction(StatusScreenAction.GoToFaq.INSTANCE)
            },
        ),
        modifier = Modifier.navigationBarsPadding(),
        onHidden = {
            onAction(StatusScreenAction.Close.INSTANCE)
        },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Error(onAction: (StatusScreenAction) -> Unit) {
    // The layout matches Closed but adds a ghost-styled secondary button: the primary button sends
    // Retry, the secondary sends GoToFaq, and hiding the sheet still sends Close.
    BottomSheetWithVisibility(
        show = true,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = IconViewState.AnimatedStatus(BottomSheetState.NEGATIVE),
            title = stringResource(id = ChatStrings.title_server_error),
            subtitle = stringResource(id = ChatStrings.in_case_issue_persist),
            buttonPrimary = ButtonViewState(
                annotatedText = AnnotatedString(stringResource(id = ChatStrings.cta_retry))
            ),
            buttonSecondary = ButtonViewState(
                annotatedText = AnnotatedString(stringResource(id = ChatStrings.cta_go_to_faq)),
                specs = ButtonSpecs(type = ButtonType.GHOST),
            ),
            buttonPrimaryOnClick = {
                onAction(StatusScreenAction.Retry.INSTANCE)
            },
            buttonSecondaryOnClick = {
                onAction(StatusScreenAction.GoToFaq.INSTANCE)
            },
        ),
        modifier = Modifier.navigationBarsPadding(),
        onHidden = {
            onAction(StatusScreenAction.Close.INSTANCE)
        },
    )
}
