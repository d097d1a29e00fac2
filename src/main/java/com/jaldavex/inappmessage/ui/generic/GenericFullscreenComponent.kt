/*
 * Shows a full-screen in-app offer built with Jetpack Compose, driven by a view state taken from a
 * view model, and sends user input back to that model as action objects. The public entry
 * composable reads the model's current state and passes it, with the model's action handler, to a
 * private layout that depends only on those two arguments. The layout stacks a header, an
 * animation, the amount, subtitles, an optional disclaimer, a countdown, an action text and two
 * buttons in one column. Data flows down as state, and clicks and timer expiry flow up as action
 * instances.
 */
package com.jaldavex.inappmessage.ui.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.ClaimStringRes
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultStyledTags
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.extensions.dradalorStyledTags
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.toolbar.LogoHeaderComponent
import inapp.fullscreen.GenericFullscreenViewState
import app.mission.MissionStrings
import compose.text.stringResourceWithPreview
import testtag.testTag
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.onScreenBackground
import theme.screenBackground

@Composable
fun GenericFullscreenComponent(viewModel: GenericFullscreenViewModel) {
    // The handler is passed as a bound method reference, so the layout below never touches the
    // view model directly.
    GenericFullscreenView(
        viewState = viewModel.viewStatesAsState().value,
        onAction = viewModel::handleAction,
    )
}

/**
 * Has no state of its own apart from the animation state remembered inside, so what it draws is
 * fixed by the view state it receives.
 */
@Suppress("LongMethod")
@Composable
private fun GenericFullscreenView(
    viewState: GenericFullscreenViewState,
    onAction: (GenericInAppMessageAction) -> Unit,
) {
    // The background is applied before the status and navigation bar padding, so the color fills
    // behind the system bars while the content starts inside them.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.screenBackground)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .testTag("GenericFullscreenContainer"),
    ) {
        // Both compositions are requested at the start rather than when the switch happens, so the
        // success composition can finish loading while the default one plays.
        val compositionDefault by rememberLottieComposition(LottieCompositionSpec.RawRes(ClaimStringRes.lottieDefault))
        val compositionSuccess by rememberLottieComposition(LottieCompositionSpec.RawRes(ClaimStringRes.lottieSuccess))
        // Tracks only the default composition with the default single iteration, so progress rises
        // from 0 to 1 once and then stays at 1. It stays at 0 while the composition is still
        // loading.
        val progress by animateLottieCompositionAsState(compositionDefault)
        // Switch to the success animation once the default one has played through.
        val isSuccess by remember { derivedStateOf { progress >= 1f } }

        // The left header action closes the message and the right one sends an opt-out action.
        LogoHeaderComponent(
            onLeftAction = { onAction(GenericInAppMessageAction.CloseClick.INSTANCE) },
            onRightAction = { onAction(GenericInAppMessageAction.OptOutClick.INSTANCE) },
        )

        // The displayed animation loops on its own, separately from the progress tracker above.
        // After one full play of the default animation, the tracker reaches 1f, isSuccess becomes
        // true, and from then on the success composition loops forever.
        LottieAnimation(
            composition = if (isSuccess) compositionSuccess else compositionDefault,
            modifier = Modifier
                .padding(top = Spacing.Space800.value)
                .size(136.dp)
                .align(Alignment.CenterHorizontally)
                .testTag("GenericFullscreenLottieAnimation"),
            iterations = LottieConstants.IterateForever,
        )
        Text(
            text = viewState.titleAmount,
            modifier = Modifier
                .padding(top = Spacing.Small.value)
                .fillMaxWidth()
                .testTag("GenericFullscreenTitleAmount"),
            color = MaterialTheme.colors.onScreenBackground,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle106Ba(),
        )
        // RichText gets its tag styles and inline images from the dradalor helpers, so a
        // placeholder such as the icon tag in the preview fallback is drawn as an image rather
        // than as literal text.
        RichText(
            annotatedStringState = AnnotatedStringState(
                text = stringResourceWithPreview(MissionStrings.freebetsSubtitle, "de <icon_dradalor> FREEBETS"),
                uiStyles = dradalorStyledTags(TextStyles.textStyle28Ca()),
                embeddedImages = dradalorIconContent(),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("GenericFullscreenSubtitle1"),
            color = MaterialTheme.colors.onScreenBackground,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle28Ea(),
        )
        // This subtitle is always shown. The footnote line below it appears only when the state
        // flag is set.
        Text(
            text = stringResourceWithPreview(MissionStrings.offeredSubtitle, "offerts*"),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("GenericFullscreenSubtitle2"),
            color = MaterialTheme.colors.onScreenBackground,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle36Ea(),
        )
        if (viewState.hasDradalorDisclaimer) {
            Text(
                text = stringResourceWithPreview(MissionStrings.dradalorDisclaimer, "*cr\u00e9dits de jeu non retirables"),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("GenericFullscreenDradalorDisclaimer"),
                color = MaterialTheme.colors.onScreenBackground,
                textAlign = TextAlign.Center,
                style = TextStyles.textStyle12BbCached(),
            )
        }

        // The deadline is taken from the state in milliseconds. When the countdown ends, the timer
        // reports TimerFinished and this screen does nothing else on its own.
        TimerComponent(
            deadline = viewState.expirationDateLocalMs,
            type = TimerType.ALTERNATIVE,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = Spacing.Xxlarge.value)
                .testTag("GenericFullscreenTimer"),
            onTimerFinished = {
                onAction(GenericInAppMessageAction.TimerFinished.INSTANCE)
            },
        )
        // The weighted spacer takes all height left in the column. This pushes the action title
        // and both buttons to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // Unlike the CTA label further down, the action title passes through the default tag
        // styles, so markup in the state string is rendered.
        RichText(
            annotatedStringState = AnnotatedStringState(
                text = viewState.actionTitle,
                uiStyles = defaultStyledTags(),
                embeddedImages = dradalorIconContent(),
            ),
            modifier = Modifier
                .padding(horizontal = Spacing.Medium.value)
                .fillMaxWidth()
                .testTag("GenericFullscreenActionTitle"),
            color = MaterialTheme.colors.onScreenBackground,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle16BbCached(),
        )
        // The secondary line is drawn only when the state marks it visible. Otherwise the CTA's
        // top padding follows straight after the action title.
        if (viewState.isSubActionVisible) {
            Text(
                text = viewState.subActionTitle,
                modifier = Modifier
                    .padding(
                        start = Spacing.Medium.value,
                        top = Spacing.Small.value,
                        end = Spacing.Medium.value,
                    )
                    .fillMaxWidth()
                    .testTag("GenericFullscreenSubActionTitle"),
                color = MaterialTheme.colors.onScreenBackground,
                textAlign = TextAlign.Center,
                style = TextStyles.textStyle12BbCached(),
            )
        }
        // Rebuilt on every recomposition from the state. The label is wrapped as a plain
        // AnnotatedString with no tag parsing, and the loading flag comes straight from isLoading.
        val ctaViewState = ButtonViewState(
            annotatedText = AnnotatedString(viewState.ctaActionTitle),
            specs = ButtonSpecs(
                type = ButtonType.PRIMARY_ALT,
            ),
            loading = viewState.isLoading,
        )
        ButtonFromState(
            onClick = {
                onAction(GenericInAppMessageAction.AcceptClick.INSTANCE)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.value,
                    top = Spacing.Xxxlarge.value,
                    end = Spacing.Small.value,
                    bottom = Spacing.Small.value,
                )
                .testTag("GenericFullscreenActionCta"),
            viewState = ctaViewState,
        )
        // No loading value is given here, so this button takes whatever default ButtonViewState
        // provides.
        val laterAction = ButtonViewState(
            annotatedText = AnnotatedString(stringResourceWithPreview(MissionStrings.laterButton, "Plus tard")),
            specs = ButtonSpecs(
                type = ButtonType.GHOST_ALT,
            ),
        )
        // This button has a larger bottom padding (Medium) than the CTA's Small, which gives the
        // last element extra space above the navigation bar inset.
        ButtonFromState(
            onClick = {
                onAction(GenericInAppMessageAction.LaterClick.INSTANCE)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.value,
                    end = Spacing.Small.value,
                    bottom = Spacing.Medium.value,
                )
                .testTag("GenericFullscreenLaterCta"),
            viewState = laterAction,
        )
    }
}
