/*
 * Shows a full-size WebView that loads the view state's url and exposes a JavaScript bridge, plus
 * a modal whenever the state's modal is visible. Each bridge message and modal click becomes a
 * MelsaTraWebviewAction passed to onAction. The public component collects the view model's states
 * and wires onAction to the view model.
 */
package com.jaldavex.feature.melneto.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.modals.ModalViewState
import compose.text.toAnnotatedString
import compose.text.viewStateStringResourceWithPreview
import webview.WebView
import webview.WebViewEvent

@Composable
private fun MelsaTraWebview(
    viewState: MelsaTraWebviewViewState,
    onAction: (MelsaTraWebviewAction) -> Unit
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.defaultMinSize().withTestTag("MelneTo")
    ) {
        WebView(
            modifier = Modifier.fillMaxSize()
        ) { event, webView ->
            when (event) {
                // Only the Created event is handled, and every other event is ignored.
                WebViewEvent.Created -> {
                    // The bridge is registered before loadUrl so that the page loaded next can
                    // already see it.
                    webView.addJavascriptInterface(
                        WebMessageBridge(handleJSMessage = { eventType, reward ->
                            onAction(MelsaTraWebviewAction.HandleMessage(eventType, reward))
                        }),
                        viewState.javascriptInterfaceType.name
                    )
                    // An empty url leaves the WebView blank and loads nothing.
                    if (viewState.url.isNotEmpty()) webView.loadUrl(viewState.url)
                }
                else -> Unit
            }
        }
        viewState.modal.onVisible<MelsaTraWebviewModal> { modal ->
            BasicModal(
                modalViewState = ModalContent.BasicModal(
                    title = viewStateStringResourceWithPreview(
                        modal.title,
                        preview = "Une erreur est survenue"
                    ),
                    contentText = viewStateStringResourceWithPreview(
                        modal.text,
                        preview = "Une erreur est survenue, réessaie plus tard"
                    ).toAnnotatedString(),
                    upButton = ModalButton.PrimaryModalButton(
                        text = viewStateStringResourceWithPreview(modal.cta, preview = "OK")
                    )
                ),
                onUpButtonClick = { onAction(modal.action) },
                onDismissRequest = { onAction(modal.action) }
            )
        }
    }
}

@Composable
fun MelsaTraWebviewComponent(
    viewModel: MelneToViewModel
) {
    val state by viewModel.viewStatesAsState()
    MelsaTraWebview(viewState = state, onAction = viewModel::onAction)
}
