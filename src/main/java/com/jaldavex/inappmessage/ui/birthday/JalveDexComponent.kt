/*
 * Draws the birthday screen from the view model's state. The public composable collects the state
 * as Compose state and hands it, with the view model's onAction, to a private view that only reads
 * a JalveDexViewState and emits BirthdayInAppMessageAction values. The view stacks the header, the
 * name, the rich offer text and the button in one full-screen column kept clear of the status and
 * navigation bars.
 */
package com.jaldavex.inappmessage.ui.birthday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.jalvedex.JalveDexViewState
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor128
import app.text.style.themeColor136
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.toolbar.LogoHeaderComponent

/**
 * The birthday message: the user's first name, the offer text and its button. The header's close
 * button sends the secondary action, the button the primary one.
 */
@Composable
fun JalveDexComponent(viewModel: JalveDexViewModel) {
    // Delegated with by, so each new state recomposes the view below.
    val viewState by viewModel.viewStatesAsState()
    JalveDexView(viewState = viewState, onAction = viewModel::onAction)
}

/**
 * Reads only its parameters; all state comes from the caller and every tap leaves through
 * onAction.
 */
@Composable
private fun JalveDexView(
    viewState: JalveDexViewState,
    onAction: (BirthdayInAppMessageAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.themeColor128)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        LogoHeaderComponent(
            onLeftAction = { onAction(BirthdayInAppMessageAction.BirthdaySecondaryAction.INSTANCE) },
        )
        // The name is empty when no session is logged in, because the view model falls back to an
        // empty string; the text is then blank but keeps its padding.
        Text(
            text = viewState.username,
            modifier = Modifier
                .padding(top = Spacing.Xxxlarge.dp, start = Spacing.Medium.dp, end = Spacing.Medium.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = TextStyles.displayTextStyle(),
        )
        RichText(
            state = viewState.secondaryTextState,
            modifier = Modifier
                .padding(top = Spacing.Small.dp, start = Spacing.Medium.dp, end = Spacing.Medium.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = TextStyles.bodyTextStyle(),
        )
        // Takes all the height left over in the column, so the button sits at the bottom whatever
        // the lengths of the texts above.
        Spacer(modifier = Modifier.weight(1f))
        // While isButtonLoading is true the button shows its loading state; the view model's
        // setLoading is what sets that flag.
        StyledButton(
            onClick = { onAction(BirthdayInAppMessageAction.BirthdayPrimaryAction.INSTANCE) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp),
            text = AnnotatedString(viewState.ctaButtonState.text),
            specs = ButtonSpecs(ButtonType.PRIMARY_ALT),
            loading = viewState.isButtonLoading,
        )
    }
}
