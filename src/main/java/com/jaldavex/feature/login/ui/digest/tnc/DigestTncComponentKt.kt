/*
 * Renders a terms-and-conditions consent step in Compose, driven by a view model's stream of view
 * states. The public entry point collects those states as Compose state and passes each one, with
 * the model's action handler, to a private stateless view. That view draws a title, annotated
 * content text beside a consent switch, optional extra information, a submit button, and
 * optionally a skip button and a modal. It reports user interactions back as actions instead of
 * changing any state itself.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.feature.login.ui.digest.SkipButton
import com.jaldavex.feature.login.ui.digest.SubmitButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState
import compose.text.stringResourceWithPreview
import reg.jaldavex.sport.R
import app.text.style.Spacing
import theme.textStyle14BbCached
import theme.textStyle16BbCached
import theme.themeColor121

@Composable
public fun DigestTncComponent(viewModel: TncViewModel) {
    // Because the state is read through a delegated property, each new view state the model emits
    // recomposes DigestTncView with it.
    val state by viewModel.viewStatesAsState()
    DigestTncView(
        state = state,
        onAction = viewModel::handleAction
    )
}

/**
 * Output depends only on state, and every change goes out through onAction, so the view model owns
 * consent, visibility and modal state.
 */
@Composable
private fun DigestTncView(
    state: DigestTncViewState,
    onAction: (TncDigestAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.Small.value)
            .withTestTag("TncContainerView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("TncTitle"),
            text = stringResourceWithPreview(id = R.string.contribution_title, preview = "Terms and conditions"),
            color = MaterialTheme.colors.themeColor121(),
            textAlign = TextAlign.Start,
            style = textStyle16BbCached()
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Xsmall.value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text whatever row width is left after the switch, so the switch
            // keeps its natural size at the end of the row.
            ClickableText(
                modifier = Modifier
                    .weight(1f)
                    .withTestTag("TncContentText"),
                text = state.contentText,
                style = textStyle14BbCached().copy(color = MaterialTheme.colors.themeColor121(), textAlign = TextAlign.Start),
                onClick = { offset ->
                    val termsAnnotation = state.contentText
                        .getStringAnnotations(offset, offset)
                        .any { it.tag == "terms_and_conditions" }

                    if (termsAnnotation) {
                        // Only a tap whose character offset falls inside a span tagged
                        // "terms_and_conditions" opens the terms, and taps elsewhere in the text
                        // do nothing. For example, offset 10 inside an annotated range 5..20
                        // matches, but offset 2 does not.
                        onAction(TncDigestAction.ShowTnC.INSTANCE)
                    }
                }
            )

                // The switch displays state.consent and only requests a change. The new position
                // appears once the view model emits a state with the updated consent.
                Switch(
                    modifier =
                    Modifier
                        .withTestTag("TncSwitch"),
                    viewState = SwitchViewState(checked = state.consent),
                    onCheckedChange = { consentValue ->
                        onAction(TncDigestAction.UpdateConsent(consentValue))
                    }
                )
        }

        // The separator and the extra text are composed only when displayMoreInformation is true,
        // and otherwise take no space.
        if (state.displayMoreInformation) {
            Separator(
                modifier = Modifier.padding(top = Spacing.Xsmall.value)
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Medium.value)
                    .withTestTag("TncMoreInformationText"),
                text = state.moreInformationText,
                color = MaterialTheme.colors.themeColor121(),
                textAlign = TextAlign.Start,
                style = textStyle14BbCached()
            )
        }

        // The submit button is composed unconditionally, and its appearance comes entirely from
        // submitViewState.
        SubmitButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Small.value),
            state = state.submitViewState,
            onClick = {
                onAction(TncDigestAction.Submit.INSTANCE)
            }
        )

        // The skip button is composed inside onVisible and receives the DigestButtonViewState that
        // onVisible supplies. It uses the same full-width, small-top-padding layout as submit.
        state.skipViewState.onVisible<DigestButtonViewState> { viewState ->
            SkipButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Small.value),
                state = viewState,
                onClick = {
                    onAction(TncDigestAction.Skip.INSTANCE)
                }
            )
        }

        // The up button and a dismiss request both send the same Dismiss action, so the view model
        // handles closing the modal in one place.
        state.modalViewState.onVisible<ModalContent.BasicModal> { viewState ->
            BasicModal(
                modalViewState = viewState,
                onUpButtonClick = { onAction(Dismiss.INSTANCE) },
                onDismissRequest = { onAction(Dismiss.INSTANCE) },
            )
        }
    }
}
