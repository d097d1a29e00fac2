/*
 * Renders a full-screen web page driven by a view model whose state picks the header, the loader,
 * a retry/finish modal and, in the Ready state, a WebView for its URL. The live WebView is kept in
 * a remembered MutableState, which is set on its Created event and read by the back handler and
 * the JavaScript effect collector. View model effects are narrowed to JavaScript effects and run
 * on that WebView. Back presses walk the page history first, then send a close command.
 */
package com.jaldavex.webview.ui

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.loader.LoaderSize
import com.jaldavex.tactics.loader.LoaderSpecs
import com.jaldavex.tactics.loader.LoaderType
import com.jaldavex.tactics.loader.Loader
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.toolbar.MainHeaderComponent
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderComponent
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.ToolbarBase
import com.jaldavex.toolbar.ToolbarClick
import com.jaldavex.webview.WebViewCommand
import com.jaldavex.webview.BaseWebViewModel
import com.jaldavex.webview.ViewEffect
import com.jaldavex.webview.WebViewState
import com.jaldavex.webview.WebViewViewState
import com.jaldavex.webview.bridge.BaseWebViewJsInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import webview2.InAppWebViewClient
import webview.WebView
import webview.WebViewEvent

@Composable
fun WebViewComponent(
        baseWebViewModel: BaseWebViewModel,
        headerViewModel: ToolbarBase<*, *>,
        jsInterface: BaseWebViewJsInterface,
        baseWebViewClient: InAppWebViewClient,
) {
    // Reading the state's value during composition subscribes this composable, so each new view
    // state recomposes the screen.
    val viewState = collectState(baseWebViewModel.viewStatesAsState())
    // A new object is built on every composition, but the LaunchedEffect below keeps the instance
    // it captured until its key changes.
    val webViewEffectFlow = object : Flow<ViewEffect> {
        override suspend fun collect(collector: FlowCollector<ViewEffect>) {
            baseWebViewModel.effectFlow
                    .collect(FilteredEffectCollector(collector))
        }
    }

    WebViewView(viewState, headerViewModel, webViewEffectFlow,
            jsInterface, baseWebViewClient, baseWebViewModel::handleAction)
}

@Composable
private fun WebViewView(
        viewState: WebViewViewState,
        headerViewModel: ToolbarBase<*, *>,
        webViewEffectFlow: Flow<ViewEffect>,
        jsInterface: BaseWebViewJsInterface,
        baseWebViewClient: InAppWebViewClient,
        onAction: (WebViewCommand) -> Unit,
) {
    Column(
            modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .withTestTag("WebView"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header types other than these two render no header at all.
        when (headerViewModel) {
            is MainHeaderViewModel -> MainHeaderComponent()
            is TitleHeaderViewModel -> {
                TitleHeaderComponent(
                        onLeftButtonClick = { headerViewModel.handleAction(ToolbarClick.LeftClick.INSTANCE) }
                )
            }
            else -> {}
        }

        // Holds the WebView created by the composable below. It stays null until the Created
        // event, so every reader must handle null.
        val webViewState = remember { mutableStateOf<WebView?>(null) }
        val webView = getWebView(webViewState)

        // Keyed on the WebView instance, so collection restarts once the WebView is set or
        // replaced. Scripts that arrive while it is null are dropped by the collector.
        LaunchedEffect(webView) {
            webViewEffectFlow
                    .collect(JavascriptEffectCollector(webViewState))
        }


        Box(
                modifier = Modifier.fillMaxSize().imePadding(),
                contentAlignment = Alignment.Center
        ) {
            when (val state = viewState.state) {
                WebViewState.Error -> {}
                WebViewState.Init -> {}
                is WebViewState.Ready -> {
                    // Keying on the URL gives the WebView composable a new identity when the URL
                    // changes, so its remembered state is not reused for another page.
                    key(state.url) {
                        WebView(
                                modifier = Modifier,
                                client = baseWebViewClient,
                                settings = state.webViewSettings
                        ) { event, webView -> onWebViewEvent(jsInterface, viewState, webViewState, event, webView) }
                    }
                }
            }
            if (viewState.isLoading) {
                Loader(LoaderSpecs(size = LoaderSize.Large, type = LoaderType.PRIMARY_SOLID))
            }
            // Retry and finish map to the up and down buttons. Dismissing the modal by other means
            // does nothing.
            viewState.modalState.onVisible<ModalContent.BasicModal> { modal ->
                BasicModal(
                        modalViewState = modal,
                        onUpButtonClick = { onAction(WebViewCommand.DialogRetryCommand.instance) },
                        onDownButtonClick = { onAction(WebViewCommand.DialogFinishCommand.instance) },
                        onDismissRequest = {})
            }
        }
        BackHandler {
            onBackPressed(onAction, webViewState)
        }
    }
}

private fun collectState(viewStates: State<WebViewViewState>) = viewStates.value

private fun onBackPressed(onAction: (WebViewCommand) -> Unit, webViewState: MutableState<WebView?>) {
    val webView = getWebView(webViewState)
    when {
        // A null WebView, or one without history, falls through to closing the screen.
        webView?.canGoBack() == true -> webView.goBack()
        else -> onAction(WebViewCommand.CloseCommand.instance)
    }
}

private fun onWebViewEvent(
        jsInterface: BaseWebViewJsInterface,
        viewState: WebViewViewState,
        webViewState: MutableState<WebView?>,
        event: WebViewEvent,
        webView: WebView
) {
    when (event) {
        // The instance is stored first so the back handler and effect collector can reach it. The
        // bridge is added before loading, so the first page can use it.
        WebViewEvent.Created -> {
            setWebView(webViewState, webView)
            webView.addJavascriptInterface(jsInterface, "Android")
            (viewState.state as WebViewState.Ready).let {
                webView.loadUrl(it.url, it.headers)
            }
        }
        WebViewEvent.Updated -> {
            // do nothing
        }
        WebViewEvent.Touched -> {
            // do nothing
        }
        // Removes the bridge under the same name it was added with, but leaves the stored WebView
        // in state.
        WebViewEvent.Released -> webView.removeJavascriptInterface("Android")
    }
}

/**
 * Shared by the effect collector and the back handler. Reading the value during composition also
 * subscribes the caller to changes.
 */
internal fun getWebView(state: MutableState<WebView?>): WebView? = state.value

private fun setWebView(state: MutableState<WebView?>, value: WebView?) {
    state.value = value
}
