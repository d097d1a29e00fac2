/*
 * Renders the fullscreen account activation reminder from a view model's state. The public
 * composable reads the state and passes it, with two callbacks, to a private stateless view. The
 * view stacks a close header, a two-stage Lottie animation, a title and subtitle, an optional
 * bordered list of required documents, and a call-to-action button. Two equal-weight spacers place
 * the document section between the texts and the button. Each element carries a test tag, and rows
 * are indexed so tags stay unique per item.
 */
package peldabex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2ViewModel
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.toolbar.LogoHeaderComponent
import app.ui.testtag.withTestTag
import app.text.style.ColorTokens
import app.text.style.TextStyles
import app.mission.CardDefaults
import app.mission.MissionStrings
import inappmessage.DocumentType
import e70.IconResources
import app.text.style.Radius
import app.text.style.Spacing
import compose.text.stringResourceWithPreview

@Composable
fun CydeTroV2FullscreenComponent(viewModel: CydeTroV2ViewModel) {
    // Reading the state through the delegate makes this composable recompose with each new view
    // state. The view model's methods are passed as references for the button and close action.
    val state by viewModel.viewStatesAsState()
    CydeTroV2FullscreenView(
        state = state,
        onCtaClicked = viewModel::onCtaClicked,
        onCloseClicked = viewModel::onDismiss,
    )
}

/**
 * Takes only plain state and lambdas, so this view has no dependency on the view model type.
 */
@Composable
private fun CydeTroV2FullscreenView(
    state: CydeTroV2FullscreenViewState,
    onCtaClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Modifier order matters here. Background comes before systemBarsPadding, so the color also
    // fills behind the system bars. Padding comes before verticalScroll, so scrolled content stays
    // inside the insets.
    Column(
        modifier = Modifier
            .background(ColorTokens.backgroundColor(MaterialTheme.colors))
            .fillMaxSize()
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .withTestTag("AccountActivationReminderFullscreenV2View"),
    ) {
        // Both compositions are loaded up front, so the end animation is usually ready by the time
        // the switch happens. Until loading finishes, value is null and nothing is drawn.
        val initialComposition =
            rememberLottieComposition(LottieCompositionSpec.RawRes(CardDefaults.introAnimation))
        val secondLottieComposition =
            rememberLottieComposition(LottieCompositionSpec.RawRes(CardDefaults.endAnimation))
        // This separate animation state plays the intro once (the default iteration count), so
        // progress climbs from 0 to 1 and then stays at 1. That is what lets the derived flag
        // below flip exactly once.
        val progress by animateLottieCompositionAsState(
            composition = initialComposition.value,
        )

        // Switches to the second animation once the first one has fully played
        val isSecondLottiePlayed by remember { derivedStateOf { progress >= 1f } }
        // The header's left action dismisses the screen through onCloseClicked.
        LogoHeaderComponent(
            onLeftAction = onCloseClicked,
        )
        // The displayed animation loops forever on its own. It shows the intro while the one-shot
        // progress is below 1, then swaps to the end composition, which then loops indefinitely.
        LottieAnimation(
            composition = if (isSecondLottiePlayed) {
                secondLottieComposition.value
            } else {
                initialComposition.value
            },
            modifier = Modifier
                .padding(top = 50.dp)
                .size(152.dp)
                .align(Alignment.CenterHorizontally)
                .withTestTag("AccountActivationReminderFullscreenV2LottieAnimation"),
            iterations = LottieConstants.IterateForever,
        )
        // Title gets the extra-large top gap below the animation. Unlike the subtitle, it has no
        // horizontal padding.
        Text(
            text = state.title,
            modifier = Modifier
                .padding(top = Spacing.Xxlarge.value)
                .fillMaxWidth()
                .withTestTag("AccountActivationReminderV2Title"),
            color = ColorTokens.textColor(MaterialTheme.colors),
            style = TextStyles.titleTextStyle(),
            textAlign = TextAlign.Center,
        )
        // Subtitle sits directly under the title with no top padding, inset horizontally by Small
        // spacing.
        Text(
            text = state.subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Spacing.Small.value,
                )
                .withTestTag("AccountActivationReminderV2Subtitle"),
            color = ColorTokens.textColor(MaterialTheme.colors),
            style = TextStyles.subtitleTextStyle(),
            textAlign = TextAlign.Center,
        )
        // This spacer and the one after the document section both use weight 1f, so they share any
        // leftover height equally.
        Spacer(modifier = Modifier.weight(1f))
        // When the section is hidden, the two spacers become adjacent and simply split the free
        // space between the subtitle and the button.
        if (state.isDocumentSectionVisible) {
            // The first padding (36dp) sits outside the border. The later paddings are inside it.
            // The bottom Medium padding mirrors the top Medium padding each row adds, so the list
            // looks balanced inside the frame.
            Column(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .border(
                        1.dp,
                        ColorTokens.accentColor(MaterialTheme.colors),
                        RoundedCornerShape(Radius.Medium.value),
                    )
                    .padding(horizontal = Spacing.Small.value)
                    .padding(bottom = Spacing.Medium.value)
                    .withTestTag("AccountActivationReminderV2DocumentSection"),
            ) {
                // The index only feeds the test tags. An empty documents list still draws the
                // bordered frame, containing just its bottom padding.
                state.documents.forEachIndexed { index, documentType ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = Spacing.Medium.value,
                            ).withTestTag("CydeTroV2DocumentItem_$index"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // These whens have no else branch, so a new DocumentType value fails to
                        // compile until it is mapped in all three.
                        val icon = when(documentType) {
                            DocumentType.ADDRESS -> IconResources.addressIcon
                            DocumentType.IDENTITY -> IconResources.identityIcon
                            DocumentType.BANKACCOUNT -> IconResources.bankAccountIcon
                        }
                        val label = when(documentType) {
                            DocumentType.ADDRESS -> MissionStrings.addressDocumentLabel
                            DocumentType.IDENTITY -> MissionStrings.identityDocumentLabel
                            DocumentType.BANKACCOUNT -> MissionStrings.bankAccountDocumentLabel
                        }
                        // A literal text per type, handed to stringResourceWithPreview together
                        // with the label resource id.
                        val previewText = when(documentType) {
                            DocumentType.ADDRESS -> "Justificatif de domicile"
                            DocumentType.IDENTITY -> "Document d'identité"
                            DocumentType.BANKACCOUNT -> "Numéro de compte bancaire"
                        }
                        // Size is applied before the circular background, and padding after it.
                        // The icon is therefore drawn in a 16dp area (28 minus 2×6) centered
                        // inside a 28dp accent circle. The description is null because the
                        // adjacent label carries the meaning.
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(28.dp)
                                .background(ColorTokens.accentColor(MaterialTheme.colors), CircleShape)
                                .padding(6.dp)
                                .withTestTag("CydeTroV2DocumentIcon_$index"),
                        )

                        // Small start padding separates the label from the icon. The row centers
                        // both vertically.
                        Text(
                            text = stringResourceWithPreview(label, previewText),
                            style = TextStyles.labelTextStyle(),
                            color = ColorTokens.textColor(MaterialTheme.colors),
                            modifier = Modifier
                                .padding(start = Spacing.Small.value)
                                .withTestTag("CydeTroV2DocumentLabel_$index"),
                        )
                    }
                }
            }
        }
        // Equal weight with the earlier spacer keeps the document section vertically centered in
        // any free space.
        Spacer(modifier = Modifier.weight(1f))
        // The click callback is always attached. The button receives the loading flag from the
        // state, and how it reacts to that flag is up to TextButton.
        TextButton(
            text = state.ctaActionTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.value,
                    top = Spacing.Xxxlarge.value,
                    end = Spacing.Small.value,
                    bottom = Spacing.Medium.value,
                )
                .withTestTag("AccountActivationReminderV2Cta"),
            onClick = onCtaClicked,
            specs = ButtonSpecs(
                ButtonType.PRIMARY_ALT,
                ButtonSize.LARGE,
            ),
            loading = state.isLoading,
        )
    }
}
