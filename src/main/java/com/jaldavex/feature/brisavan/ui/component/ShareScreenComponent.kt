/*
 * Renders a bet share screen from a view model's state and, when asked, captures that same screen
 * as a bitmap. The visible screen and the capture both come from ShareScreen. The capture copy
 * lives in a separate ComposeView that Screenshot hosts while the state's takeScreenshot flag is
 * true. After a fixed wait, that view is drawn to a bitmap and sent back as a Captured action, so
 * the view model runs the whole cycle by setting and clearing the flag. User input leaves this
 * code only as ShareScreenAction values passed to the view model's onAction.
 */
package com.jaldavex.feature.brisavan.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.drawToBitmap
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jaldavex.compose.collectViewStateAsState
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.findActivity
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.brisavan.ui.ShareScreenAction
import com.jaldavex.feature.brisavan.ui.ShareScreenViewModel
import com.jaldavex.feature.brisavan.ui.ShareScreenViewState
import com.jaldavex.evtavio.ui.view.EvtaVioSingleView
import com.jaldavex.evtavio.ui.view.EvtavioMultipleView
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.toolbar.LogoHeaderComponent
import app.text.style.Spacing
import designsystem.backgroundPrimary
import designsystem.contentPrimary
import designsystem.contentSecondary
import designsystem.textStyle22Bb
import designsystem.textStyle22Ea
import designsystem.textStyle46Bb
import icons.R as IconsR
import kotlinx.coroutines.delay
import resources.R
import compose.text.stringResource
import app.evtavio.viewstate.BetItemViewState
import kotlin.math.roundToInt

@Composable
internal fun ShareScreenComponent(viewModel: ShareScreenViewModel, modifier: Modifier = Modifier) {
    // Each new state recomposes the visible screen and, while a capture is pending, the capture
    // copy, so both always show the same state.
    val viewState by viewModel.collectViewStateAsState()
    Box(modifier = modifier) {
        ShareScreen(
            viewState = viewState,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.backgroundPrimary),
            onAction = viewModel::onAction,
        )
        // Screenshot is composed only while the flag is set. Once the view model clears it, the
        // capture view leaves the composition and its pending effect is cancelled.
        if (viewState.takeScreenshot) {
            Screenshot(viewState = viewState, onAction = viewModel::onAction)
        }
    }
}

@Composable
private fun ShareScreenTop(viewState: ShareScreenViewState) {
    // Only a lost bet gets this image. A bet that is neither won nor lost shows just the title
    // here.
    if (viewState.isLostBet) {
        Image(
            painter = painterResource(R.drawable.share_lost_bet),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .padding(top = Spacing.Small.size, bottom = Spacing.Small.size),
        )
    }

    Text(
        text = viewState.title,
        modifier = Modifier
            .padding(horizontal = Spacing.Small.size)
            .padding(top = Spacing.Medium.size),
        color = MaterialTheme.colors.contentPrimary,
        textAlign = TextAlign.Center,
        style = textStyle22Ea,
    )
    viewState.winnings.onVisible<String> { }
}

/**
 * Stacks the text column and a 200dp image in one Box, with the image aligned to the top center
 * and drawn over the column.
 */
@Composable
private fun ShareScreenWon(viewState: ShareScreenViewState) {
    Box(Modifier) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RichText(
                text = viewState.firstBoomRichText,
                modifier = Modifier.withCenteredLayout().rotate(358f),
                color = MaterialTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = textStyle46Bb,
            )
            RichText(
                text = viewState.secondBoomRichText,
                modifier = Modifier
                    .withCenteredLayout()
                    .rotate(358f)
                    .offset(50.dp, (-42).dp),
                color = MaterialTheme.colors.contentPrimary,
                maxLines = 1,
                style = textStyle46Bb,
            )
            Text(
                text = viewState.title,
                modifier = Modifier
                    .padding(horizontal = Spacing.Small.size)
                    .padding(bottom = Spacing.Medium.size),
                color = MaterialTheme.colors.contentSecondary,
                textAlign = TextAlign.Center,
                style = textStyle22Bb,
            )
        }
        // Hardware bitmaps are turned off because drawToBitmap draws into a software canvas, which
        // cannot draw hardware-backed bitmaps, so the image would not appear in the captured
        // bitmap.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(viewState.wonImageUrl)
                .allowHardware(false)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(200.dp),
        )
    }
}

// Measures the content without a width limit and keeps it horizontally centered in the available width.
private fun Modifier.withCenteredLayout(): Modifier {
    return then(
        layout { measurable, constraints ->
            val placeable = measurable.measure(constraints.copy(maxWidth = Int.MAX_VALUE))
            // The reported width is the content width clamped into the parent's min and max, so
            // the parent never sees any overflow. For example, a 300px limit with 400px content
            // reports 300.
            val width = constraints.constrainWidth(placeable.width)
            layout(width, placeable.height) {
                // Placing at minus half the difference splits it evenly on both sides. With
                // content 400 and width 300, (400 - 300) / -2.0 gives -50, so 50px hangs out on
                // each side. With content 200 and a min width of 300, the result is +50, which
                // centers it. When the content fits, x is 0.
                placeable.placeWithLayer(((placeable.width - width) / -2.0).roundToInt(), 0)
            }
        },
    )
}

@Composable
private fun Screenshot(
    viewState: ShareScreenViewState,
    modifier: Modifier = Modifier,
    onAction: (ShareScreenAction) -> Unit = {},
) {
    // Holds the hosted ComposeView once update has given it content. It is a key of the effect
    // below, so storing a view restarts the wait.
    val viewHolder = remember { mutableStateOf<ComposeView?>(null) }

    // Each change of the held view or the flag cancels the running wait and starts a new one. The
    // capture therefore happens 500ms after the latest view was stored, not after the first
    // composition.
    LaunchedEffect(viewHolder.value, viewState.takeScreenshot) {
        if (!viewState.takeScreenshot) return@LaunchedEffect
        // Gives the off-screen view time to lay out before it is drawn into a bitmap.
        delay(500)
        viewHolder.value?.also { composeView ->
            val bitmap = composeView.drawToBitmap()
            onAction(ShareScreenAction.Captured(bitmap))
        }
        // Clearing the holder changes a key, so the effect runs once more. That run waits, finds
        // no view and captures nothing until update stores one again.
        viewHolder.value = null
    }

    // Unbounded wrapContentHeight lets the ComposeView take its full content height, even past the
    // Box. Together with ShareScreen dropping scrolling during captures, this puts the whole item
    // list into the bitmap.
    AndroidView(
        factory = { context ->
            ComposeView(context)
        },
        modifier = modifier.wrapContentHeight(unbounded = true),
        update = { composeView ->
            composeView.setContent {
                // This copy gets no onAction, so the default no-op handler makes its header and
                // button do nothing.
                ShareScreen(
                    viewState = viewState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.backgroundPrimary),
                )
            }
            viewHolder.value = composeView
        },
    )
}

@Composable
private fun ShareScreen(
    viewState: ShareScreenViewState,
    modifier: Modifier = Modifier,
    onAction: (ShareScreenAction) -> Unit = {},
) {
    // Switches the status bar to light-colored icons on every composition, in both the visible and
    // the captured copy. If no activity is found through the context, nothing changes.
    val context = LocalContext.current
    context.findActivity()?.also { activity ->
        activity.window?.also { window ->
            val insetsWindowController = WindowInsetsControllerCompat(window, window.decorView)
            insetsWindowController.isAppearanceLightStatusBars = false
        }
    }
    val scrollState = rememberScrollState()
    // Keyed on the flag, so the scroll runs when the flag turns true. While it stays true nothing
    // repeats; it must turn false and then true again to scroll once more.
    LaunchedEffect(viewState.scrollToTop) {
        if (viewState.scrollToTop) {
            scrollState.scrollTo(0)
        }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LogoHeaderComponent(onLeftAction = { onAction(ShareScreenAction.Close) })
        // While a capture is pending, the body loses its weight and scroll and grows to its full
        // content height. The visible screen reads the same flag, so it cannot scroll during that
        // time either.
        val scrollModifier = if (viewState.takeScreenshot) {
            Modifier
        } else {
            Modifier
                .weight(1f)
                .verticalScroll(scrollState)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(scrollModifier),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The won header replaces ShareScreenTop entirely, so a won bet shows no lost image
            // and shows its title only below the tilted lines.
            if (viewState.isWonBet) {
                ShareScreenWon(viewState)
            } else {
                ShareScreenTop(viewState)
            }
            // Only the last entry gets extra bottom padding. With three items, only index 2
            // qualifies, because 3 == 2 + 1.
            viewState.items.forEachIndexed { index, betViewState ->
                val lastItemModifier = if (viewState.items.size == index + 1) {
                    Modifier.padding(bottom = Spacing.Small.size)
                } else {
                    Modifier
                }
                // An error dismissal in a multiple bet's view is sent to the view model as a Back
                // action.
                when (betViewState) {
                    is BetItemViewState.Single -> {
                        EvtaVioSingleView(
                            betViewState,
                            Modifier
                                .padding(horizontal = Spacing.Small.size)
                                .padding(top = Spacing.Small.size)
                                .then(lastItemModifier),
                        )
                    }

                    is BetItemViewState.Multiple -> {
                        EvtavioMultipleView(
                            state = betViewState,
                            modifier = Modifier
                                .padding(horizontal = Spacing.Small.size)
                                .padding(top = Spacing.Small.size)
                                .then(lastItemModifier),
                            onDismissErrorMessage = { onAction(ShareScreenAction.Back) },
                        )
                    }
                }
            }

            Spacer(Modifier.weight(1f))
            if (viewState.shareButtonVisible) {
                val shareButtonViewState = ButtonViewState(
                    stringResource(R.string.share, "Share"),
                    ButtonSpecs(
                        ButtonType.PRIMARY_ALT,
                        decoration = ButtonDecoration.Icon(IconsR.drawable.ic_share),
                    ),
                )
                // The button sends Acknowledge rather than starting a capture itself. The test tag
                // lets UI tests find it.
                StyledButton(
                    onClick = { onAction(ShareScreenAction.Acknowledge) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.Small.size)
                        .withTestTag("ShareButton"),
                    text = shareButtonViewState.annotatedText,
                    specs = shareButtonViewState.specs,
                )
            }
        }
    }
}
