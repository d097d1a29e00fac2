/*
 * Renders a live match tracker by hosting a widget WebView inside Compose, with a loader or error
 * text laid over it according to the WebView's load state, and a close button in the corner. The
 * public composable owns the WebView, its load-state subscription and the measured width, and
 * passes them to the private content composable, which draws the layers. Closing is reported
 * through onAction as StreamingAction.CloseClick.
 */
package com.jaldavex.offer.match.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.loader.Loader
import com.jaldavex.tactics.loader.LoaderSize
import com.jaldavex.tactics.loader.LoaderSpecs
import com.jaldavex.tactics.loader.LoaderType
import icons.IconResources
import localization.localizedString
import widget.config.AnimatedScoreboardWidgetConfiguration
import resources.ConditionsRes
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.errorText
import theme.trackerBackground
import ui.LoadState
import ui.WidgetWebView

/**
 * Recomputes trackerHeight on every size change of the container. That value becomes the
 * AndroidView's width, while its height fills the container.
 */
@Composable
fun MatchLiveTrackerComponent(
    liveTracker: PlaybackState.LiveTracker,
    modifier: Modifier = Modifier,
    onAction: (StreamingAction) -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Starts at 0.dp, so outside previews the WebView has zero width until the first onSizeChanged
    // pass.
    var trackerHeight by remember { mutableStateOf(0.dp) }
    // Remembered so that recompositions reuse one WebView, which is both the source of loadState
    // and the view returned from the AndroidView factory.
    val webView = remember { WidgetWebView(context) }
    // Until the relay emits, the initial IsLoading value keeps the loader showing.
    val loadState by webView.stateRelay.subscribeAsState(LoadState.IsLoading.INSTANCE)

    MatchLiveTrackerContent(
        liveTracker = liveTracker,
        webView = webView,
        loadState = loadState,
        trackerHeight = trackerHeight,
        onAction = onAction,
        modifier = modifier
            .onSizeChanged {
                // Height cancels out here: ratioSize divided by height is always 16/9/1.625 ≈
                // 1.094, so for any positive height computedWidth is about 1.094 × width. For
                // example, width 1000 and height 500 give ratioSize ≈ 547 and computedWidth ≈
                // 1094.0. That is a half-difference of 47 after truncation, so computedSize
                // becomes 1000 − 94 = 906 px.
                var computedSize = it.width
                // 16:9 ratio
                val ratioSize = it.height * (16f / 9f) / 1.625
                // With zero height, the full measured width is kept unchanged.
                if (it.height > 0 && ratioSize > 0) {
                    val width = computedSize.toDouble()
                    val computedWidth = width / (it.height / ratioSize)
                    if (computedWidth > width) {
                        // shrink by an even number of pixels so the tracker stays centered
                        computedSize -= ((computedWidth - width) / 2).toInt() * 2
                    }
                }
                trackerHeight = with(density) { computedSize.toDp() }
            }
            .testTag("MatchPageLiveTrackerContainer")
    )
}

@Composable
private fun MatchLiveTrackerContent(
    liveTracker: PlaybackState.LiveTracker,
    webView: WidgetWebView,
    loadState: LoadState,
    trackerHeight: Dp,
    onAction: (StreamingAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier,
        contentAlignment = Alignment.Center
    ) {
        // In previews the view fills the width instead of using the measured size.
        val isInspectionMode = LocalInspectionMode.current
        // Read here in composable scope because the factory lambda below is not composable.
        val backgroundColor = MaterialTheme.colors.trackerBackground
        // The factory runs only when the view is first created. The background and widget
        // configuration therefore come from the liveTracker of that first composition, and nothing
        // here rebinds them when it changes.
        AndroidView(
            modifier = Modifier
                .then(
                    if (isInspectionMode) Modifier.fillMaxWidth() else Modifier.width(trackerHeight)
                )
                .fillMaxHeight(),
            factory = {
                webView.setBackgroundColor(backgroundColor.toArgb())

                // the widget is not loaded in previews
                if (!isInspectionMode) {
                    webView.bindConfiguration(
                        AnimatedScoreboardWidgetConfiguration(
                            matchId = liveTracker.matchId,
                            sportId = liveTracker.sportId,
                            eventType = liveTracker.eventType
                        )
                    )
                }

                webView
            }
        )

        // IsDisplayed adds nothing, which leaves the WebView visible. The loader and error text
        // sit centred over it through the Box alignment.
        when (loadState) {
            LoadState.IsLoading.INSTANCE -> Loader(
                loaderSpecs = LoaderSpecs(
                    type = LoaderType.PRIMARY_SOLID_ALT,
                    size = LoaderSize.Large
                )
            )
            LoadState.IsDisplayed.INSTANCE -> Unit

            LoadState.LoadingError.INSTANCE -> Text(
                text = localizedString(ConditionsRes.conditions_error, "Une erreur est survenue"),
                color = MaterialTheme.colors.errorText,
                style = TextStyles.textStyle22Ba()
            )
        }

        // Placed last in the Box so it draws above the WebView and any overlay, pinned to the
        // top-end corner.
        IconButton(
            onClick = { onAction(StreamingAction.CloseClick) },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(Spacing.Small.value),
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.close,
                    size = IconButtonSize.SMALL,
                    type = IconButtonType.GHOST_PRIMARY_ALT
                )
            ),
        )
    }
}
