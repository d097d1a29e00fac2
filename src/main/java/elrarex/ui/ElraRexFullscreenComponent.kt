/*
 * Renders a full-screen in-app message screen from a view model's state.
 * ElraRexFullscreenComponent collects the view model's states and passes each one, together with
 * the CTA and dismiss callbacks, to the stateless ElraRexFullscreenView. The view stacks a
 * scrollable content area above a button that stays fixed at the bottom. The content area holds a
 * header with a close action, a two-stage Lottie animation, an amount title, a rich-text line with
 * an inline icon and a subtitle. User actions go back only through the two lambdas, which point at
 * the view model's onCtaClicked and onDismiss.
 */
package elrarex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mission.MissionStrings
import app.text.style.Spacing
import app.text.style.textStyle106Ba
import app.text.style.textStyle28Ea
import app.text.style.textStyle46Ca
import app.text.style.textStyle46Ea
import app.text.style.themeColor128
import app.text.style.themeColor136
import app.ui.testtag.testTag
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.extensions.dradalorStyledTags
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenViewModel
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.toolbar.LogoHeaderComponent
import compose.text.formattedStringResourceWithPreview
import compose.text.stringResourceWithPreview
import app.mission.CardDefaults

/**
 * Entry point that connects the view model to the view. Each state the view model emits triggers a
 * recomposition with the new values.
 */
@Composable
fun ElraRexFullscreenComponent(
    viewModel: ElraRexFullscreenViewModel,
) {
    val viewState: ElraRexFullscreenViewState by viewModel.viewStatesAsState()

    // The view receives only plain state and lambdas, so its layout code has no dependency on the
    // view model type.
    ElraRexFullscreenView(
        viewState = viewState,
        onCtaClicked = viewModel::onCtaClicked,
        onCloseClicked = viewModel::onDismiss,
    )
}

/**
 * Stateless layout: everything shown comes from viewState, and both user actions are reported
 * through the callbacks.
 */
@Composable
private fun ElraRexFullscreenView(
    viewState: ElraRexFullscreenViewState,
    onCtaClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The background comes before the inset paddings in the modifier chain, so the colour also
    // fills the area behind the status and navigation bars while the content stays inside them.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.themeColor128)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .testTag("ElraRexFullscreenView"),
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f) gives this column all the height the button leaves over. Only this part
        // scrolls, and the button below always stays visible.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
        ) {
            // rememberLottieComposition loads the raw resource asynchronously, so this value stays
            // null until loading finishes.
            val firstAnimation by rememberLottieComposition(
                LottieCompositionSpec.RawRes(CardDefaults.introAnimation),
            )
            val secondAnimation by rememberLottieComposition(
                LottieCompositionSpec.RawRes(CardDefaults.endAnimation),
            )
            // With the default single iteration, progress runs once from 0 to 1 over the first
            // composition and then stays at 1. This is what isFinished checks.
            val progress by animateLottieCompositionAsState(firstAnimation)
            // Switches to the second animation once the first one has played through.
            val isFinished by remember { derivedStateOf { progress >= 1f } }

            LogoHeaderComponent(
                onLeftAction = onCloseClicked,
            )
            // This overload animates on its own clock and does not use the progress value above,
            // which only chooses the composition. After the switch, the second composition loops
            // indefinitely.
            LottieAnimation(
                composition = if (isFinished) {
                    secondAnimation
                } else {
                    firstAnimation
                },
                modifier = Modifier
                    .padding(top = 50.dp)
                    .size(152.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("ElraRexFullscreenLottieAnimation"),
                iterations = LottieConstants.IterateForever,
            )
            // titleAmount is formatted into the elraRexTitle string. With the view state default
            // it shows 0 until the view model supplies an amount.
            Text(
                text = formattedStringResourceWithPreview(
                    MissionStrings.elraRexTitle,
                    viewState.titleAmount,
                    preview = "20€",
                ),
                modifier = Modifier
                    .padding(top = Spacing.Small.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colors.themeColor136,
                textAlign = TextAlign.Center,
                style = textStyle106Ba,
            )
            // The <icon_dradalor> tag in the text is replaced by the dradalor icon. Tagged spans get
            // the textStyle46Ca style.
            RichText(
                annotatedStringState = AnnotatedStringState(
                    text = stringResourceWithPreview(
                        MissionStrings.elraRexDradalor,
                        preview = "de <icon_dradalor> DRADALOR",
                    ),
                    uiStyles = dradalorStyledTags(textStyle46Ca),
                    embeddedImages = dradalorIconContent(),
                ),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.themeColor136,
                textAlign = TextAlign.Center,
                style = textStyle46Ea,
            )
            // The subtitle is plain text. Unlike the title, it is indented by Spacing.Medium on
            // both sides.
            Text(
                text = viewState.subtitle,
                modifier = Modifier
                    .padding(
                        start = Spacing.Medium.dp,
                        top = Spacing.Small.dp,
                        end = Spacing.Medium.dp,
                    )
                    .fillMaxWidth(),
                color = MaterialTheme.colors.themeColor136,
                textAlign = TextAlign.Center,
                style = textStyle28Ea,
            )
        }
        // The button sits outside the scrolling column and is therefore always on screen. While
        // viewState.isLoading is true it shows its loading state, and each click is forwarded to
        // onCtaClicked.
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
