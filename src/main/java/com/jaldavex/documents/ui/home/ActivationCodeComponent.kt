/*
 * Renders the activation-code card inside a Section, with a title, a description, a text field and
 * a submit button. The component holds no state: it reads everything from activationCodeViewState
 * and reports input back as DocumentsHomeAction values through onAction. A submit can come from
 * the keyboard's Done key or from the button.
 */
package com.jaldavex.documents.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import compose.text.stringResourceWithPreview
import strings.DocumentsStringIds

/**
 * The field shows only activationCodeViewState.text, so a keystroke appears only after the caller
 * handles CodeChanged and passes a new state back.
 */
@Composable
internal fun ActivationCodeComponent(
    activationCodeViewState: ActivationCodeViewState,
    onAction: (DocumentsHomeAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The top gap and test tag are added after the caller's modifier, and Section then applies the
    // inner horizontal Small and vertical Medium padding.
    Section(
        modifier = modifier
            .padding(top = Spacing.Small.size)
            .withTestTag("ActivationCodeDescription"),
        padding = PaddingValues(
            horizontal = Spacing.Small.size,
            vertical = Spacing.Medium.size
        )
    ) {
        Text(
            text = stringResourceWithPreview(DocumentsStringIds.activationCodeTitle, "Saisie du code d'activation"),
            color = ColorTokens.themeColor121(MaterialTheme.colors),
            style = TextStyles.textStyle16BbCached()
        )

        // Each child after the title sets its own Medium top padding because Section is called
        // without spacing, which defaults to zero.
        Text(
            text = stringResourceWithPreview(
                DocumentsStringIds.activationCodeDescription,
                "Tes documents ont été validés. Tu vas recevoir un code d'activation par courrier à ton adresse.\n\n\nSi tu ne reçois pas de courrier dans les 10 jours suivant la validation de tes documents, merci de contacter le service client."
            ),
            modifier = Modifier.padding(top = Spacing.Medium.size),
            color = ColorTokens.themeColor121(MaterialTheme.colors),
            style = TextStyles.textStyle14EbCached()
        )

        // Each change sends the whole new text in CodeChanged, and autocorrect is off so the
        // keyboard does not alter the typed code.
        InputField(
            specs = InputFieldSpecs(),
            value = activationCodeViewState.text,
            onValueChange = { newValueValue: String ->
                onAction(DocumentsHomeAction.CodeChanged(newValueValue))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.size)
                .withTestTag("ActivationCodeInputField"),
            placeholder = stringResourceWithPreview(DocumentsStringIds.activationCodeLabel, "Code d'activation"),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    // Submits from the keyboard only when the button would accept it
                    if (activationCodeViewState.buttonViewState.enabled) {
                        onAction(DocumentsHomeAction.Submit)
                    }
                }
            )
        )

        // The button sends the same Submit action as the Done key, but this click lambda does not
        // check enabled itself.
        ButtonFromState(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.size)
                .withTestTag("ActivationCodeValidationButton"),
            viewState = activationCodeViewState.buttonViewState,
            onClick = {
                onAction(DocumentsHomeAction.Submit)
            }
        )
    }
}
