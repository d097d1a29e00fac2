/*
 * Renders the address registration step. The entry composable collects the view state from the
 * view model and passes it, with the view model's onAction handler, to a private wrapper. That
 * wrapper adds the step animation and the localized title, then calls the public form view. The
 * form shows a scrollable title and address text fields above a Next button. Field edits go out
 * wrapped in AddressChanged actions. The button is enabled only while the fields are valid, and a
 * click clears focus and sends AddressSubmitted.
 */
package com.jaldavex.feature.register.ui.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.core.textfield.ui.TextFieldsView
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.screenBackground
import app.text.style.titleText
import compose.text.stringResourceWithPreview

@Composable
internal fun RegisterAddressComponent(
    viewModel: RegisterAddressViewModel,
    tag: String = "RegisterAddressContainer",
) {
    // The delegated state is read again on each emission, so the view recomposes whenever the view
    // model updates its state.
    val state by viewModel.viewStatesAsState()

    RegisterAddressView(
        state = state,
        onAction = viewModel::onAction,
        tag = tag,
    )
}

@Composable
private fun RegisterAddressView(
    state: AddressViewState,
    onAction: (RegisterAddressViewAction) -> Unit,
    tag: String = "",
) {
    // Wraps the form in the register step animation; the second text shows only in previews.
    RegisterStepAnimatorContainer {
        // This resolves to the public overload because it passes a title argument.
        RegisterAddressView(
            title = stringResourceWithPreview(RegisterStrings.Address, "What is your address? 🏠"),
            state = state,
            onAction = onAction,
            tag = tag,
        )
    }
}

@Composable
fun RegisterAddressView(
    title: String,
    state: AddressViewState,
    onAction: (RegisterAddressViewAction) -> Unit,
    tag: String = "RegisterAddressContainer",
) {
    // Padding comes before background in the chain, so the background fills only the area inside
    // the padding.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Spacing.Medium.value)
                .background(MaterialTheme.colors.screenBackground)
                .withTestTag(tag),
    ) {
        // The focus manager is captured during composition so the button's click lambda can clear
        // focus later.
        val focusManager = LocalFocusManager.current

        // weight(1f) gives the scroll area whatever height the button leaves, so the button stays
        // visible below however many fields there are.
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.Medium.value),
        ) {
            Text(
                text = title,
                modifier = Modifier,
                color = MaterialTheme.colors.titleText,
                style = TextStyles.textStyle22BbCached(),
            )

            // Field actions are not handled here. The view model forwards them to the fields
            // model, and the new field state returns through state.fields.
            TextFieldsView(
                state = state.fields,
            ) { action ->
                onAction(RegisterAddressViewAction.AddressChanged(action))
            }
        }

        ButtonFromState(
            onClick = {
                if (state.fields.isValid) {
                    focusManager.clearFocus()
                    onAction(RegisterAddressViewAction.AddressSubmitted)
                }
            },
            modifier =
                Modifier
                    .padding(top = Spacing.Medium.value)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
            viewState =
                ButtonViewState(
                    annotatedText = AnnotatedString(stringResourceWithPreview(RegisterStrings.Next, "Next step")),
                    specs = ButtonSpecs(type = ButtonType.PRIMARY),
                    enabled = state.fields.isValid,
                ),
        )
    }
}
