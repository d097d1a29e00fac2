/*
 * Draws a server-state screen from a ServerStateViewState. The screen shows a looping animation, a
 * centred title and body text, an optional ghost link button and a secondary retry button. Apart
 * from the remembered animation composition it keeps no state: all text, link visibility and the
 * retry loading flag come from the view state.
 */
package app.ui.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.text.stringResourceWithPreview
import app.resources.MaintenanceAnimations
import app.resources.MaintenanceStrings
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton

/**
 * Both clicks only invoke the caller's lambdas, so the caller must supply a new viewState for the
 * screen to change, for example with isLoading set. The modifier applies only to the outer column,
 * before its background.
 */
@Composable
fun CommonServerStateScreen(
    viewState: ServerStateViewState,
    onRedirectionClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colors
    // The composition loads asynchronously and is remembered across recompositions. Until it is
    // ready the delegate yields null, so nothing is drawn while the 160 dp slot stays reserved.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(MaintenanceAnimations.lottie))

    Column(
        modifier = modifier.background(color = ColorTokens.backgroundColor(colors)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(
            composition = lottieComposition,
            modifier = Modifier
                .height(160.dp)
                .fillMaxWidth(),
            iterations = LottieConstants.IterateForever,
        )
        // Horizontal padding on both sides keeps the centred title away from the screen edges.
        Text(
            text = viewState.title,
            modifier = Modifier
                .padding(top = Spacing.Small.dp)
                .padding(horizontal = Spacing.Xlarge.dp),
            color = ColorTokens.titleColor(colors),
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle16BbCached(),
        )
        Text(
            text = viewState.text,
            modifier = Modifier
                .padding(top = Spacing.Xsmall.dp)
                .padding(horizontal = Spacing.Xlarge.dp),
            color = ColorTokens.bodyColor(colors),
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle14EbCached(),
        )
        // When urlVisible is false the link button is left out of the layout entirely, so the
        // retry button moves up.
        if (viewState.urlVisible) {
            TextButton(
                onClick = onRedirectionClick,
                modifier = Modifier.padding(top = Spacing.Small.dp),
                text = viewState.urlTitle,
                specs = ButtonSpecs(
                    type = ButtonType.GHOST,
                ),
            )
        }
        // The test tag lets UI tests find this button. While viewState.isLoading is true the
        // button shows its loading state.
        TextButton(
            onClick = onRetryClick,
            modifier = Modifier
                .padding(top = Spacing.Small.dp)
                .withTestTag("ServerStateRetryButton"),
            text = stringResourceWithPreview(id = MaintenanceStrings.retry, preview = "Réessayer"),
            specs = ButtonSpecs(
                type = ButtonType.SECONDARY,
            ),
            loading = viewState.isLoading,
        )
    }
}
