/*
 * Renders the birthdate step of registration with Jetpack Compose: a scrolling title and birthdate
 * field sit above a Next button that stays at the bottom. RegisterBirthdateComponent reads the
 * view model's current view state and passes it down along with dispatchAction. The view itself
 * holds no state of its own. It only turns edits and button taps into
 * RegisterSingleFieldViewAction values. The field's content and the button's enabled flag both
 * come from that one state, so both update whenever the view model emits a new one.
 */
package com.jaldavex.feature.register.ui.birthdate

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import birthdate.ui.BirthdateComponent
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor121

@Composable
internal fun RegisterBirthdateComponent(
    viewModel: BirthdateViewModel,
) {
    // Passing dispatchAction as a method reference keeps the inner view free of any view model
    // type.
    RegisterBirthdateView(
        state = viewModel.viewStatesAsState().value,
        onAction = viewModel::dispatchAction
    )
}

/**
 * Both parameters have defaults, so this can be called with an empty state and a handler that does
 * nothing, with no view model at all.
 */
@Composable
private fun RegisterBirthdateView(
    state: RegisterBirthdateViewState = RegisterBirthdateViewState(),
    onAction: (RegisterSingleFieldViewAction) -> Unit = {}
) {
    RegisterStepAnimatorContainer {
        // Captured here so the button's click handler below can clear focus from the birthdate
        // field before moving on.
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .padding(Spacing.Medium.value)
                .fillMaxSize()
                .withTestTag("RegisterBirthdateContainer")
        ) {
            // weight(1f) gives this inner column all the height left over after the button. As a
            // result, only the title and field scroll, while the button stays pinned at the
            // bottom.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
            ) {
                Text(
                    text = stringResourceWithPreview(
                        id = RegisterStrings.birthdateTitle,
                        preview = "Parfait, quelle est ta date de naissance ? \uD83C\uDF82",
                    ),
                    color = MaterialTheme.colors.themeColor121(),
                    style = TextStyles.textStyle22BbCached()
                )

                // remember keeps one FocusRequester across recompositions. A new instance each
                // time would no longer be the one attached to the field through the focusRequester
                // modifier.
                val focusRequester = remember { FocusRequester() }
                // Keyed on Unit, this effect runs once when the view enters composition. The field
                // takes focus on arrival, but not again on later recompositions.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
                // Each edit is sent as ValueChanged with the raw text. The value the field shows
                // comes back only through state.birthdateViewState.
                BirthdateComponent(
                    modifier = Modifier
                        .padding(top = Spacing.Medium.value)
                        .focusRequester(focusRequester),
                    viewState = state.birthdateViewState,
                    onValueChange = { text -> onAction(RegisterSingleFieldViewAction.ValueChanged(text)) }
                )
            }
            // Focus is cleared before NextButtonClicked is sent, so the field lets go of focus as
            // the step advances.
            ButtonFromState(
                onClick = {
                    focusManager.clearFocus()
                    onAction(RegisterSingleFieldViewAction.NextButtonClicked)
                },
                modifier = Modifier
                    .padding(top = Spacing.Medium.value)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                viewState = ButtonViewState(
                    annotatedText = AnnotatedString(
                        stringResourceWithPreview(
                            id = RegisterStrings.nextStep,
                            preview = "\u00c9tape suivante"
                        )
                    ),
                    specs = ButtonSpecs(ButtonType.PRIMARY),
                    enabled = state.isNextButtonEnabled,
                ),
            )
        }
    }
}
