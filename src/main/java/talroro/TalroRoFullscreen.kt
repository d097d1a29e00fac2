/*
 * Renders a full-screen in-app message from a TalroRoViewModel. showFullscreen collects the view
 * model's view states as Compose state and passes them, with two callbacks, to a private stateless
 * layout. Each new view state recomposes the column: header, title, amount, subtitle, a flexible
 * gap and the CTA button. Clicks go straight back to the view model, which owns all state, so the
 * layout keeps none of its own.
 */
package talroro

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
import androidx.compose.ui.text.style.TextAlign
import app.talroro.ui.TalroRoFullscreenViewState
import app.text.style.Spacing
import app.text.style.textStyle106Ba
import app.text.style.textStyle28Ea
import app.text.style.textStyle46Ea
import app.text.style.themeColor128
import app.text.style.themeColor136
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.inappmessage.ui.talroro.TalroRoViewModel
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.toolbar.LogoHeaderComponent

/**
 * The welcome-recap message: the header's close button dismisses it, the CTA claims the linked
 * mission and opens the template's deeplink.
 */
@Composable
fun showFullscreen(viewModel: TalroRoViewModel) {
    // The `by` delegate reads the state's current value on each access, so every new view state
    // the view model emits recomposes this function and the layout below.
    val viewState: TalroRoFullscreenViewState by viewModel.viewStatesAsState()

    // The CTA is wrapped in a lambda while close is passed as a method reference; both call the
    // view model with no arguments.
    TalroRoFullscreenView(
        viewState = viewState,
        onCtaClicked = { viewModel.onCtaClicked() },
        onCloseClicked = viewModel::onDismiss,
    )
}

@Composable
private fun TalroRoFullscreenView(
    viewState: TalroRoFullscreenViewState,
    onCtaClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Status and navigation bar padding come after the background in the chain, so the background
    // is drawn behind the system bars while every child is laid out clear of them.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.themeColor128)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        LogoHeaderComponent(onLeftAction = onCloseClicked)
        Text(
            text = viewState.title,
            modifier = Modifier
                .padding(top = Spacing.Small.dp, start = Spacing.Medium.dp, end = Spacing.Medium.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = textStyle28Ea,
        )
        // Unlike the plain title, the amount and the subtitle arrive as annotated-string states
        // and are drawn with RichText rather than Text.
        RichText(
            annotatedStringState = viewState.amount,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = textStyle106Ba,
        )
        // The subtitle takes the same side insets as the title, while the amount above has none
        // and spans the full width.
        RichText(
            annotatedStringState = viewState.subtitle,
            modifier = Modifier
                .padding(start = Spacing.Medium.dp, top = Spacing.Small.dp, end = Spacing.Medium.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
            style = textStyle46Ea,
        )
        // weight(1f) gives the spacer all the height the Column has left, which pushes the button
        // to the bottom; if the texts already fill the screen, the spacer gets no height.
        Spacer(modifier = Modifier.weight(1f))
        // While the linked mission is claimed, the button shows its loading state.
        TextButton(
            onClick = onCtaClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.dp,
                    top = Spacing.Xxxlarge.dp,
                    end = Spacing.Small.dp,
                    bottom = Spacing.Medium.dp,
                ),
            text = viewState.ctaActionTitle,
            specs = ButtonSpecs(type = ButtonType.PRIMARY_ALT),
            loading = viewState.isLoading,
        )
    }
}
