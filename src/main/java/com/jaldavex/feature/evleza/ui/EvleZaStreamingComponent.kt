/*
 * Embeds a WidgetWebView in Compose that plays the stream for a competition, with a loader or an
 * error message drawn over it according to its load state. The view is created once and handed to
 * AndroidView. Its two Rx relays are collected as Compose state. The state relay chooses the
 * overlay, and the action relay is forwarded to the close and mute callbacks through a
 * LaunchedEffect. Configuration and background colour are pushed to the view in AndroidView's
 * update block, so they are reapplied when the view state or theme colours change.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.jaldavex.tactics.loader.Loader
import com.jaldavex.tactics.loader.LoaderSize
import com.jaldavex.tactics.loader.LoaderSpecs
import com.jaldavex.tactics.loader.LoaderType
import compose.text.stringResourceWithPreview
import app.text.style.ColorTokens
import app.text.style.TextStyles
import ui.LoadState
import ui.StreamingEvent
import ui.WidgetWebView
import widget.config.EvleZaStreamWidgetConfiguration
import reg.jaldavex.sport.R
import evleza.EvleZaStreamingViewState

@Composable
fun EvleZaStreamingComponent(
    viewState: EvleZaStreamingViewState,
    onCloseStream: () -> Unit,
    onMuteStream: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The view is remembered so that one WebView instance survives recompositions. Without this,
    // each recomposition would build a new view and resubscribe to fresh relays.
    val widgetView = remember { WidgetWebView(context) }
    // The initial value is IsLoading, so the loader shows until the relay first emits.
    val currentState by widgetView.stateRelay.subscribeAsState(LoadState.IsLoading.INSTANCE)
    val widgetViewAction by widgetView.actionRelay.subscribeAsState(StreamingEvent.None.INSTANCE)

    // Forward the actions reported by the widget to the callbacks
    LaunchedEffect(widgetViewAction) {
        // The effect is keyed on the action, so it runs once per distinct action value. The
        // initial None does nothing, and an equal action emitted again does not fire the callback
        // a second time.
        when (val currentAction = widgetViewAction) {
            is StreamingEvent.CloseStreaming -> onCloseStream()
            is StreamingEvent.MuteStreaming -> onMuteStream(currentAction.mute)
            is StreamingEvent.None -> {}
        }
    }

    Box(modifier = modifier) {
        val backgroundColor = ColorTokens.themeColor188(MaterialTheme.colors)
        // The factory only returns the remembered view. The update block runs on the first
        // composition and again when the values it reads change, rebinding the competition id and
        // mute flag.
        AndroidView(
            factory = { widgetView },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.setBackgroundColor(backgroundColor.toArgb())
                view.bindConfiguration(EvleZaStreamWidgetConfiguration(viewState.competitionId, viewState.isMute))
            }
        )

        // The overlay is drawn after the AndroidView in the Box, so it appears on top of the web
        // view. Once the stream is displayed, nothing is drawn over it.
        when (currentState) {
            is LoadState.IsLoading -> {
                Loader(
                    loaderSpecs = LoaderSpecs(
                        type = LoaderType.PRIMARY_SOLID_ALT,
                        size = LoaderSize.Large
                    )
                )
            }
            is LoadState.IsDisplayed -> {}
            is LoadState.LoadingError -> {
                Text(
                    text = stringResourceWithPreview(R.string.streamingError, "Une erreur est survenue"),
                    style = TextStyles.textStyle14Ebnormal(),
                    color = ColorTokens.themeColor233(MaterialTheme.colors)
                )
            }
        }
    }
}
