/*
 * Composable buttons for the digest screen. Each one is drawn by ButtonFromState with its own test
 * tag, so UI tests can find it. Skip and Submit take a DigestButtonViewState and pass its enabled
 * and loading flags into ButtonViewState. Easy Peasy takes no state and has a fixed label. Every
 * onClick defaults to an empty lambda.
 */
package com.jaldavex.feature.login.ui.digest

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview
import strings.R

@Composable
internal fun EasyPeasyButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    ButtonFromState(
        onClick = onClick,
        modifier = modifier.withTestTag("DigestEasyPeasyButton"),
        viewState = ButtonViewState(
            "Easy Peasy",
        ),
    )
}

@Composable
internal fun SkipButton(
    state: DigestButtonViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    ButtonFromState(
        onClick = onClick,
        modifier = modifier.withTestTag("DigestSkipButton"),
        viewState = ButtonViewState(
            stringResourceWithPreview(R.string.digest_skip_button_text, preview = "Skip"),
            ButtonSpecs(type = ButtonType.GHOST),
            state.enabled,
            state.loading,
        ),
    )
}

@Composable
internal fun SubmitButton(
    state: DigestButtonViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    ButtonFromState(
        onClick = onClick,
        modifier = modifier.withTestTag("DigestSubmitButton"),
        viewState = ButtonViewState(
            stringResourceWithPreview(
                id = R.string.tactics_email_button_ok_text,
                preview = "Ok",
            ),
            ButtonSpecs(
                type = ButtonType.PRIMARY,
                size = ButtonSize.LARGE
            ),
            state.enabled,
            state.loading,
        )
    )
}
