/*
 * Renders the landing screen of the deposit-threshold flow and forwards button taps to the view
 * model. The public entry reads the current view state from the view model and passes it, together
 * with `onAction` as a method reference, to a private stateless view. That view stacks an
 * animation, a title, a subtitle, a skip-info banner and a submit button. A skip button and an
 * error modal appear only when their view states are visible. Submit sends `CloseAction`, skip
 * sends `SkipAction.INSTANCE`, and both ways of leaving the modal send `ConfirmCloseAction`.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.login.R
import com.jaldavex.feature.login.ui.digest.SkipButton
import com.jaldavex.feature.login.ui.digest.SubmitButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import icons.IconResources
import compose.text.stringResourceWithPreview
import compose.text.viewStateStringResourceWithPreview
import betting2.TextResource
import app.text.style.Radius
import app.text.style.Spacing
import theme.textStyle12BbCached
import theme.textStyle14EbCached
import theme.textStyle22BbCached
import theme.themeColor004
import theme.themeColor106
import theme.themeColor120
import theme.themeColor121
import theme.themeColor146

/**
 * Plays the scan-document Lottie animation from a raw resource, using the animation state's
 * default playback settings.
 */
@Composable
private fun AnimatedScanDoc(modifier: Modifier = Modifier) {
    // The composition loads asynchronously and stays null until ready, so the animation draws
    // nothing at first.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.scan_doc_animation))
    val progress by animateLottieCompositionAsState(lottieComposition)
    // Progress is passed as a lambda, so each frame reads the animated value inside the animation
    // rather than recomposing this function.
    LottieAnimation(
        composition = lottieComposition,
        progress = { progress },
        modifier = modifier,
    )
}

/**
 * Reads `.value` on each recomposition, so the view always receives the latest emitted state.
 * Actions go straight to `onAction` on the view model.
 */
@Composable
fun DigestDepositThresholdLandingPageComponent(viewModel: DepositThresholdDigestViewModel) {
    DigestDepositThresholdLandingPageView(
        uiState = viewModel.viewStatesAsState().value,
        onAction = viewModel::onAction,
    )
}

/**
 * Stateless view: everything shown comes from `uiState`, and every user event leaves through
 * `onAction`.
 */
@Composable
private fun DigestDepositThresholdLandingPageView(
    uiState: DigestDepositThresholdViewState,
    onAction: (CountryInfoAction) -> Unit,
) {
    // The test tag lets UI tests find the whole container.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("DepositThresholdLandingPageContainerView"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The animation has a fixed 160dp size, so the layout does not shift when the composition
        // finishes loading.
        AnimatedScanDoc(Modifier.size(160.dp))
        Text(
            text = stringResourceWithPreview(
                id = R.string.digest_title,
                preview = "Confirma a tua identidade",
            ),
            modifier = Modifier
                .padding(
                    top = Spacing.Medium.dp(),
                ),
            color = MaterialTheme.colors.themeColor121,
            style = textStyle22BbCached,
        )
        Text(
            text = stringResourceWithPreview(
                id = R.string.digest_subtitle,
                preview = "Queremos que jogues em segurança, por isso, precisamos de 30 segundos para confirmar algumas informações.",
            ),
            modifier = Modifier
                .padding(
                    top = Spacing.Medium.dp(),
                ),
            color = MaterialTheme.colors.themeColor146,
            textAlign = TextAlign.Center,
            style = textStyle14EbCached,
        )
        // The banner is always shown, and its text comes from the view state instead of a fixed
        // resource.
        SkipInfo(
            text = uiState.skipInfoViewState,
            modifier = Modifier.padding(top = Spacing.Medium.dp()),
        )
        // The main button's appearance comes from `landingPageCtaViewState`. Tapping it sends
        // `CloseAction`, which leads into the close/confirm path handled by the view model.
        SubmitButton(
            state = uiState.landingPageCtaViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Spacing.Medium.dp(),
                ),
            onClick = { onAction(CloseAction) },
        )
        // The skip button is composed only when `skipViewState` is visible as a
        // `DigestButtonViewState`. Otherwise nothing is added and the column ends at the submit
        // button.
        uiState.skipViewState.onVisible<DigestButtonViewState> { viewState ->
            SkipButton(
                state = viewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Spacing.Xsmall.dp(),
                    ),
                onClick = {
                    onAction(SkipAction.INSTANCE)
                },
            )
        }
        // Dismissing the modal and tapping its primary button both send ConfirmCloseAction, so
        // either way hides it.
        uiState.errorModalViewState.onVisible<ModalContent.BasicModal> { viewState ->
            BasicModal(
                modalViewState = viewState,
                onDismissRequest = { onAction(ConfirmCloseAction) },
                onUpButtonClick = { onAction(ConfirmCloseAction) },
            )
        }
    }
}

/**
 * Shows a full-width rounded banner with an icon followed by the text resolved from the given
 * `TextResource`.
 */
@Composable
private fun SkipInfo(text: TextResource, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.themeColor004,
                shape = RoundedCornerShape(Radius.Radius200.dp()),
            )
            .padding(Spacing.Xsmall.dp()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so its content description is null and accessibility services
        // skip it.
        Icon(
            painter = painterResource(IconResources.skipInfoIcon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.themeColor120,
        )
        // The text is resolved from the state's `TextResource`, and the start padding separates it
        // from the icon.
        Text(
            text = viewStateStringResourceWithPreview(
                viewState = text,
                preview = "Tens apenas 30 dias para completar todas as informações solicitadas. Após este período, a tua conta será encerrada.",
            ),
            modifier = Modifier
                .padding(
                    start = Spacing.Xxsmall.dp(),
                ),
            color = MaterialTheme.colors.themeColor106,
            style = textStyle12BbCached,
        )
    }
}
