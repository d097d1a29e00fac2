/*
 * Renders a full-screen offer screen in Jetpack Compose from a view model's state.
 * CyroVanPTFullscreenComponent collects the view state and passes it, together with the view
 * model's action handler, to a stateless view. The view stacks a background image, a header whose
 * left action reports a close, a Lottie animation while loading or a days-remaining timer
 * otherwise, the title and subtitle, a scrollable progress list, and a bottom call-to-action
 * button. The progress list draws one row per item, with dashed connector lines between rows and
 * decorative circle images layered over its right edge. User input leaves the screen only as
 * CyroVanAction values passed to onAction.
 */
package com.jaldavex.inappmessage.ui.welcomeofferpt

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import animations.R as AnimationsR
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.R as ComposeR
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.conditional
import com.jaldavex.compose.widget.RichText
import com.jaldavex.toolbar.LogoHeaderComponent
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.timer.Timer
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.tactics.timer.TimerViewState
import designresources.R as DesignR
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.backgroundPrimary
import designsystem.backgroundSecondary
import designsystem.bodyBold
import designsystem.bodyLarge
import designsystem.bodyMedium
import designsystem.contentPrimary
import designsystem.labelBold
import designsystem.titleLarge
import inappresources.R as InAppR
import app.ui.testtag.testTag
import compose.text.formattedStringResourceWithPreview
import norvivio.CyroVanPTFullscreenViewState
import norvivio.CyroVanPTProgressItemState

/**
 * Draws one progress row as a rounded card at least 60 dp tall, with a leading badge and a column
 * holding the title and reward text.
 */
@Composable
private fun ProgressItem(
    progressItem: CyroVanPTProgressItemState,
) {
    // Modifier order matters here: the conditional alpha comes before background, so the card fill
    // is dimmed to half opacity along with the content. Padding comes after background, so the
    // vertical spacing falls inside the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 60.dp)
            .conditional(progressItem.progressItemType.getShouldUseAlpha(currentComposer, 0)) { alpha(0.5f) }
            .background(MaterialTheme.colors.backgroundSecondary, RoundedCornerShape(Radius.Medium.value))
            .padding(vertical = Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An item that is not completed shows its index in a filled 32 dp circle, and a completed
        // item shows a 40 dp icon. The text start padding comes from the item type, so it can
        // differ by type.
        if (progressItem.progressItemType.getShouldDisplayIndex(currentComposer, 0)) {
            // Padding is applied before size, so the start gap lies outside the 32 dp badge and
            // the fill covers only the badge. The index is drawn in the background colour on a
            // contentPrimary fill, so it reads inverted.
            Text(
                text = progressItem.index,
                modifier = Modifier
                    .padding(start = Spacing.Small.value)
                    .size(32.dp)
                    .background(MaterialTheme.colors.contentPrimary, RoundedCornerShape(Radius.Large.value)),
                color = MaterialTheme.colors.backgroundPrimary,
                textAlign = TextAlign.Center,
                style = labelBold,
            )
        } else {
            // As with the index badge, padding precedes size, so the 40 dp applies to the icon
            // alone and the smaller Xsmall start gap sits outside it.
            Image(
                painter = painterResource(DesignR.drawable.ic_progress_step),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Spacing.Xsmall.value)
                    .size(40.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // The item type returns a bare number that is turned into dp here, so the value it
        // supplies must already be in dp units.
        Column(
            modifier = Modifier.padding(
                start = progressItem.progressItemType.getTextContentStartPadding(currentComposer, 0).dp,
            ),
            verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        ) {
            Text(
                text = progressItem.title,
                color = MaterialTheme.colors.contentPrimary,
                style = bodyBold,
            )
            RichText(
                text = progressItem.rewardAmount,
                color = MaterialTheme.colors.contentPrimary,
                style = bodyMedium,
            )
        }
    }
}

/**
 * Declared on ColumnScope so that weight can be used. The list takes whatever height the parent
 * column has left after the timer, title and subtitle, and it scrolls when its rows need more.
 */
@Composable
private fun ColumnScope.ProgressList(viewState: CyroVanPTFullscreenViewState) {
    // verticalScroll wraps the whole Box, so the decorative images scroll with the rows. CenterEnd
    // alignment hangs the images from the right edge, centred vertically, and they are drawn after
    // the list, so they paint over it where they overlap.
    Box(
        modifier = Modifier
            .padding(top = Spacing.Medium.value)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .weight(1f, fill = true),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.value),
        ) {
            val progress = viewState.progress
            for (indexedItem in progress.withIndex()) {
                // Example with three items: the indices are 0, 1 and 2, and isLast is true only at
                // index 2, so connector lines follow items 0 and 1, giving two lines for three
                // rows. With a single item, no line is drawn.
                val isLast = (progress.size == indexedItem.index + 1)
                ProgressItem(
                    indexedItem.value,
                )
                if (isLast.not() && viewState.progress.size > 1) {
                    VerticalDashedLine()
                }
            }
        }
        // Two copies of the same drawable are layered. This larger one, 318 by 348 dp and pushed
        // 150 dp right, is tinted to the screen background and drawn first. The smaller, untinted
        // one, 288 by 296 dp and pushed 136 dp right, is drawn on top of it.
        Image(
            painter = painterResource(DesignR.drawable.ic_circle_decoration),
            contentDescription = null,
            modifier = Modifier
                .size(318.dp, 348.dp)
                .offset(x = 150.dp),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.backgroundPrimary),
        )
        Image(
            painter = painterResource(DesignR.drawable.ic_circle_decoration),
            contentDescription = null,
            modifier = Modifier
                .size(288.dp, 296.dp)
                .offset(x = 136.dp),
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * A 1 dp wide, 24 dp tall canvas, indented 26 dp from the start, that sits between two progress
 * rows.
 */
@Composable
private fun VerticalDashedLine() {
    // The colour is read here, in composition, because MaterialTheme.colors is composable and
    // cannot be read inside the Canvas draw lambda.
    val color = MaterialTheme.colors.contentPrimary
    Canvas(
        modifier = Modifier
            .padding(start = 26.dp)
            .height(24.dp)
            .width(1.dp),
    ) {
        // The stroke width and the dash intervals are in pixels, not dp. At density 2 the canvas
        // is 48 px tall, so the 10 px on, 10 px off pattern gives dashes at 0–10, 20–30 and 40–48
        // px.
        drawLine(
            color = color,
            start = Offset(size.width / 2, 0f),
            end = Offset(size.width / 2, size.height),
            strokeWidth = 6f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
        )
    }
}

/**
 * Public entry point. It subscribes to the view model's state, so the screen recomposes whenever
 * that state changes.
 */
@Composable
fun CyroVanPTFullscreenComponent(
    viewModel: CyroVanPTFullscreenViewModel,
) {
    val viewState by collectViewState(viewModel)
    // Passing the method reference keeps the view stateless: all input arrives through viewState
    // and all output leaves through onAction.
    CyroVanPTFullscreenView(viewState, viewModel::handleAction)
}

@Composable
private fun CyroVanPTFullscreenView(
    viewState: CyroVanPTFullscreenViewState,
    onAction: (CyroVanAction) -> Unit,
) {
    // Only the navigation bar inset is applied at this level. The status bar inset is applied to
    // the inner column, so the background image can extend under the status bar while the header
    // stays clear of it.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.backgroundPrimary)
            .fillMaxSize()
            .navigationBarsPadding()
            .testTag("CyroVanPTFullscreenView"),
    ) {
        // Scaled to the full width with its height taken from its aspect ratio. It is the Box's
        // first child, so it lies behind the column.
        Image(
            painter = painterResource(InAppR.drawable.welcome_offer_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
        ) {
            // The header's left action is reported as a close request and nothing else is done
            // here.
            LogoHeaderComponent(
                onLeftAction = {
                    onAction(CyroVanAction.OnCloseClicked.instance)
                },
            )

            // weight(1f) gives this column all the height left between the header and the button,
            // which keeps the button pinned to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (viewState.isLoading) {
                    // Both compositions are requested up front, so the loop is usually loaded by
                    // the time the intro ends. Until a composition loads, its delegate holds null.
                    val introComposition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(AnimationsR.raw.welcome_offer_intro),
                    )
                    val loopComposition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(AnimationsR.raw.welcome_offer_loop),
                    )
                    // introProgress comes from a separate animation state that, by the library
                    // default, plays once. The LottieAnimation below runs its own playback with
                    // IterateForever.
                    val introProgress by animateLottieCompositionAsState(introComposition)
                    // Once the intro animation has played through, switch to the looping one
                    val isIntroFinished by remember { derivedStateOf { introProgress >= 1f } }
                    LottieAnimation(
                        composition = if (isIntroFinished) loopComposition else introComposition,
                        modifier = Modifier
                            .padding(top = Spacing.Xlarge.value)
                            .size(80.dp)
                            .align(Alignment.CenterHorizontally),
                        iterations = LottieConstants.IterateForever,
                    )
                } else {
                    // Shown once loading ends; remainingDays is formatted into the days_remaining
                    // string resource.
                    Timer(
                        modifier = Modifier
                            .padding(top = Spacing.Xlarge.value),
                        viewState = TimerViewState(
                            type = TimerType.ALTERNATIVE,
                            text = formattedStringResourceWithPreview(
                                ComposeR.string.days_remaining,
                                viewState.remainingDays,
                                preview = "D-14",
                            ),
                        ),
                    )
                }

                RichText(
                    text = viewState.title,
                    modifier = Modifier
                        .padding(top = Spacing.Xxxlarge.value),
                    color = MaterialTheme.colors.contentPrimary,
                    style = titleLarge,
                )

                Text(
                    text = viewState.subtitle,
                    modifier = Modifier
                        .padding(top = Spacing.Small.value),
                    color = MaterialTheme.colors.contentPrimary,
                    textAlign = TextAlign.Center,
                    style = bodyLarge,
                )

                // Called inside this ColumnScope so that its weight shares the space below the
                // subtitle.
                ProgressList(viewState)
            }

            // The button is enabled only once every progress item is completed.
            TextButton(
                onClick = { onAction(CyroVanAction.OnCtaClicked.instance) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value),
                text = viewState.ctaActionTitle,
                specs = ButtonSpecs(
                    type = ButtonType.PRIMARY_ALT,
                ),
                enabled = viewState.areAllProgressItemsCompleted,
            )
        }
    }
}
