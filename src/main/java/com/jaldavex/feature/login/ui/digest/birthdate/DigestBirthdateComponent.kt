/*
 * Renders the birthdate step of the digest login flow. A stateful entry point reads the view
 * model's state and passes it, with a callback that forwards to onAction, to a stateless view.
 * That view lays out the title, message, birthdate input, submit button, an optional skip button
 * and an optional modal in one column. Every user interaction becomes a DigestBirthdateViewAction
 * sent back through that single callback, so the view itself holds no state.
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.primaryColor
import birthdate.ui.BirthdateComponent
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.feature.login.ui.digest.SkipButton
import com.jaldavex.feature.login.ui.digest.SubmitButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.modals.BasicModal
import compose.text.stringResourceWithPreview
import resources.AppRes

@Composable
fun DigestBirthdateComponent(
    viewModel: BirthdateDigestViewModel
) {
    // Reading through the delegate makes this composable recompose when the state it reads
    // changes.
    val state by viewModel.viewStatesAsState()
    DigestBirthdateView(state) { action ->
        viewModel.onAction(action)
    }
}

/**
 * Depends only on its arguments, so any given DigestBirthdateViewState can be rendered without a
 * view model.
 */
@Composable
private fun DigestBirthdateView(
    viewState: DigestBirthdateViewState,
    onAction: (DigestBirthdateViewAction) -> Unit,
) {
    // Brings birthdateViewState, submitViewState, skipViewState and modalViewState into scope
    // unqualified.
    with(viewState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("BirthdateContainerView"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag("BirthdateTitle"),
                text = stringResourceWithPreview(AppRes.digestBirthdateTitle, "Enter your birthdate \uD83D\uDD12"),
                color = MaterialTheme.colors.primaryColor,
                textAlign = TextAlign.Start,
                style = TextStyles.textStyle16BbCached
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value)
                    .withTestTag("BirthdateContentText"),
                text = stringResourceWithPreview(
                    AppRes.digestBirthdateMessage,
                    "You are trying to login from a new device"
                ),
                color = MaterialTheme.colors.primaryColor,
                textAlign = TextAlign.Start,
                style = TextStyles.textStyle14EbCached
            )
            // Each edit is forwarded whole as a TextFieldValue, so the cursor and selection reach
            // the view model along with the text.
            BirthdateComponent(
                modifier = Modifier
                    .padding(vertical = Spacing.Medium.value),
                viewState = birthdateViewState,
                onValueChange = { textFieldValue -> onBirthdateChanged(onAction, textFieldValue)}
            )
            // The click goes through onDismissClicked, which sends SubmitBirthdate.
            SubmitButton(
                state = submitViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Small.value),
                onClick = { onDismissClicked(onAction) }
            )
            // Rendered through onVisible typed to DigestButtonViewState, and its click sends
            // LoadBirthdate.
            skipViewState.onVisible<DigestButtonViewState> { state ->
                SkipButton(
                    state = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Small.value),
                    onClick = {
                        onAction(DigestBirthdateViewAction.LoadBirthdate)
                    }
                )
            }
            // The up button and a dismiss request both send DismissModal, so the view model cannot
            // tell them apart.
            modalViewState.onVisible<ModalContent.BasicModal> { state ->
                BasicModal(
                    modalViewState = state,
                    onUpButtonClick = { onAction(DigestBirthdateViewAction.DismissModal) },
                    onDismissRequest = { onAction(DigestBirthdateViewAction.DismissModal) }
                )
            }
        }
    }
}

/**
 * Wraps the edited value in BirthdateChanged and passes it to the action callback.
 */
private fun onBirthdateChanged(
    onAction: (DigestBirthdateViewAction) -> Unit,
    textFieldValue: TextFieldValue,
) {
    onAction(
        DigestBirthdateViewAction.BirthdateChanged(
            textFieldValue = textFieldValue
        )
    )
}

/**
 * Used by the submit button, and it sends SubmitBirthdate.
 */
private fun onDismissClicked(
    onAction: (DigestBirthdateViewAction) -> Unit
) {
    onAction(DigestBirthdateViewAction.SubmitBirthdate)
}
