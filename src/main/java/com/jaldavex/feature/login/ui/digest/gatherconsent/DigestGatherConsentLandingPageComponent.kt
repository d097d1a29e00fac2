/*
 * Shows the landing page of the gather-consent step. The public component reads view states from
 * the view model and hands the state and the view model's onAction to a stateless view. That view
 * stacks a scan animation, a title, a subtitle, a Next button and an optional skip button in a
 * centred, full-width column. Next sends NextAction. Skip sends GatherConsentSkipAction and is
 * rendered only when skipViewState is visible.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.login.ui.digest.SkipButton
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonViewState
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.screenBackground
import app.text.style.themeColor151
import app.text.style.themeColor216
import loginresources.R
import compose.text.stringResourceWithPreview
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState

@Composable
fun DigestGatherConsentLandingPageComponent(viewModel: DigestGatherConsentViewModel) {
    // Delegating with `by` makes each new view state trigger recomposition of the view.
    val state by viewModel.viewStatesAsState()
    // Passing a method reference keeps the view independent of the view model, so it can be driven
    // by any state and handler.
    DigestGarherConsentLandingPageView(state, viewModel::onAction)
}

@Composable
private fun DigestGarherConsentLandingPageView(
    viewState: DigestGatherConsentViewState,
    onAction: (GatherConsentAction) -> Unit,
) {
    // The column takes the screen background colour. Its test tag and the Next button's tag are
    // the strings tests look these views up by.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.screenBackground)
            .withTestTag("GatherConsentLandingPageContainerView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The animation gets a fixed 160dp height with a small top gap.
        AnimatedScanDoc(
            modifier = Modifier
                .height(160.dp)
                .padding(top = Spacing.Small.size)
        )

        // The title and subtitle use different colours and sizes but are both centred.
        Text(
            modifier = Modifier
                .padding(top = Spacing.Xlarge.size),
            text = stringResourceWithPreview(
                id = R.string.digest_GatherConsent_InfoViewTitle,
                preview = "On a mis à jour tes infos de profil"
            ),
            color = MaterialTheme.colors.themeColor216,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle18Bb,
        )

        Text(
            modifier = Modifier
                .padding(top = Spacing.Xsmall.size),
            text = stringResourceWithPreview(
                id = R.string.digest_GatherConsent_InfoViewSubTitle,
                preview = "...pour qu'elles soient identiques à ton document d'identité"
            ),
            color = MaterialTheme.colors.themeColor151,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle14Bb,
        )

        // Next is always shown, whatever the view state. Its label is wrapped in an
        // AnnotatedString because ButtonViewState takes annotated text.
        ButtonFromState(
            onClick = { onAction(GatherConsentAction.NextAction.INSTANCE) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Xlarge.size)
                .withTestTag("GatherConsentLandingPageNextButton"),
            viewState = ButtonViewState(
                annotatedText = AnnotatedString(
                    stringResourceWithPreview(
                        id = R.string.digest_GatherConsent_InfoViewNextCta,
                        preview = "Next"
                    )
                )
            )
        )

        // The content block runs only when the skip state is visible, with `it` as the
        // DigestButtonViewState it carries.
        viewState.skipViewState.onVisible<DigestButtonViewState> {
            SkipButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.size),
                state = it,
                onClick = { onAction(GatherConsentAction.GatherConsentSkipAction.INSTANCE) }
            )
        }
    }
}

@Composable
private fun AnimatedScanDoc(modifier: Modifier = Modifier) {
    // The composition loads asynchronously from the raw resource and is null until it is ready.
    val previewComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.digest_id_scan)
    )

    // By default the animation plays once from start to end.
    val progress by animateLottieCompositionAsState(previewComposition)
    // Progress is passed as a lambda, so LottieAnimation reads each frame's value itself and
    // AnimatedScanDoc does not recompose every frame.
    LottieAnimation(
        composition = previewComposition,
        progress = { progress },
        modifier = modifier
    )
}
