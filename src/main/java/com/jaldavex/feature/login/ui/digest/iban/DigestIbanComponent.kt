/*
 * Renders the IBAN step of the digest flow from a DigestIbanViewState. Every user interaction
 * becomes a DigestIbanAction sent through a single onAction callback. The outer composable
 * collects the view model's state and passes the view model's onAction, so each new state
 * recomposes the stateless view. The view draws a title, the IBAN field and the submit button
 * every time. The easy-peasy button, skip button and modal appear only through their state's
 * onVisible blocks.
 */
package com.jaldavex.feature.login.ui.digest.iban

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.login.ui.digest.EasyPeasyButton
import com.jaldavex.feature.login.ui.digest.SkipButton
import com.jaldavex.feature.login.ui.digest.SubmitButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalContent
import iban.ui.IbanComponent
import resources.R
import compose.text.stringResourceWithPreview
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import app.text.style.Spacing
import theme.text01
import theme.textStyle14BbCached

@Composable
fun DigestIbanComponent(
    viewModel: IbanDigestViewModel
) {
    // Delegated with by, so reading viewState inside the composition subscribes it to later
    // emissions.
    val viewState by viewModel.viewStatesAsState()
    DigestIbanView(
        viewState = viewState,
        onAction = viewModel::onAction
    )
}

@Composable
fun DigestIbanView(
    viewState: DigestIbanViewState,
    onAction: (DigestIbanAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("RegulationIbanContainerView")
    ) {
        Text(
            text = stringResourceWithPreview(
                R.string.digest_iban_title,
                "Quel est ton IBAN ? Nous en avons besoin pour te verser tes gains"
            ),
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("IbanTitleText"),
            color = MaterialTheme.colors.text01,
            style = textStyle14BbCached()
        )
        // Each edit is forwarded as ChangeIban with the full new text. A click on the end
        // decoration sends whatever action the current state holds in endDecorationAction, so the
        // state, not this view, chooses that icon's behaviour.
        IbanComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Small.size)
                .withTestTag("IbanInputField"),
            viewState = viewState.ibanViewState,
            onValueChange = { newIban ->
                onAction(DigestIbanAction.ChangeIban(newIban))
            },
            endDecorationClicked = {
                onAction(viewState.endDecorationAction)
            }
        )
        // This block's type argument is Unit and its lambda ignores any value, so it sends only
        // the fixed EasyPeasy action.
        viewState.easyPeasyViewState.onVisible<Unit> {
            EasyPeasyButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Small.size),
                onClick = {
                    onAction(DigestIbanAction.EasyPeasy)
                }
            )
        }
        // The submit button has no visibility wrapper; only its look comes from submitViewState,
        // and a click always sends Submit.
        SubmitButton(
            state = viewState.submitViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Small.size),
            onClick = {
                onAction(DigestIbanAction.Submit)
            }
        )
        // The skip button is built from the DigestButtonViewState that onVisible hands to the
        // block.
        viewState.skipViewState.onVisible<DigestButtonViewState> { state ->
            SkipButton(
                state = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Small.size),
                onClick = {
                    onAction(DigestIbanAction.Skip)
                }
            )
        }
        // The modal content must be a ModalContent.BasicModal, since the cast throws for any other
        // kind. The up button and dismissal always send their action, while the down button sends
        // nothing when downAction is null.
        viewState.modalViewState.onVisible<DigestIbanModalViewState> { state ->
            BasicModal(
                modalViewState = state.modalViewState as ModalContent.BasicModal,
                onUpButtonClick = {
                    onAction(state.upAction)
                },
                onDownButtonClick = {
                    state.downAction?.let { onAction(it) }
                },
                onDismissRequest = {
                    onAction(state.dismissAction)
                }
            )
        }
    }
}
