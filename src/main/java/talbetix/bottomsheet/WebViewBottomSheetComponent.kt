/*
 * Shows a web page in a bottom sheet between 300 dp and maxHeight tall, choosing its content from
 * viewState.loadingState: a spinner plus the WebView while loading, the WebView alone once
 * displayed, and an error text after a loading error. When the WebView reports Created,
 * setupWebView attaches a client, and only then is the URL loaded. The client turns the main
 * page's outcome into onLoaded or onError calls. Moving loadingState on is left to whoever handles
 * those callbacks and recomposes with a new view state.
 */
package talbetix.bottomsheet

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.style.TextStyles
import app.text.style.progressIndicatorColor
import app.text.style.themeColor121
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import compose.text.stringResourceWithPreview
import ui.LoadState
import ui.R
import webview.WebView as WebViewComposable
import webview.WebViewEvent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WebViewBottomSheetComponent(
    viewState: WebViewBottomSheetViewState,
    maxHeight: Dp,
    onLoaded: () -> Unit,
    onError: () -> Unit,
    dismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because show is fixed to true, the sheet is visible whenever the caller composes it;
    // onHidden passes dismissal back through dismiss.
    BottomSheetWithVisibility(
        show = true,
        bottomSheetType = BottomSheetViewState.Empty(
            content = {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(
                            min = 300.dp,
                            max = maxHeight,
                        ),
                ) {
                    when (viewState.loadingState) {
                        is LoadState.IsLoading, is LoadState.IsDisplayed -> {
                            // The WebView stays composed during IsLoading, so the page can load
                            // and fire the client callbacks while the spinner shows.
                            if (viewState.loadingState is LoadState.IsLoading) {
                                CircularProgressIndicator(
                                    color = MaterialTheme.colors.progressIndicatorColor(),
                                )
                            }
                            WebViewComposable(
                                modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxWidth(),
                                onEvent = { event, webView ->
                                    when (event) {
                                        WebViewEvent.Created -> {
                                            // The client must be set before loadUrl, or the first
                                            // page's finish and error callbacks would not reach
                                            // it.
                                            webView.setupWebView(
                                                viewState,
                                                onLoaded,
                                                onError,
                                            )
                                            webView.loadUrl(viewState.url)
                                        }

                                        WebViewEvent.Updated,
                                        WebViewEvent.Touched,
                                        WebViewEvent.Released,
                                        -> Unit
                                    }
                                },
                            )
                        }

                        is LoadState.LoadingError -> {
                            // The WebView leaves composition in this state, so only the message
                            // shows.
                            Text(
                                text = stringResourceWithPreview(R.string.webview_bottom_sheet_error, "Oups..."),
                                color = MaterialTheme.colors.themeColor121(),
                                style = TextStyles.textStyle22Ca,
                            )
                        }
                    }
                }
            },
        ),
        modifier = modifier,
        onHidden = dismiss,
    )
}

private fun WebView.setupWebView(
    viewState: WebViewBottomSheetViewState,
    onLoaded: () -> Unit,
    onError: () -> Unit,
) {
    webViewClient = object : WebViewClient() {
        // Set once the main frame fails and never reset for this client. Example: the main page
        // fails, onReceivedError calls onError and sets this flag; if WebView then reports
        // onPageFinished for that URL, the flag keeps onLoaded from firing as well.
        var hasError = false

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // The check uses the viewState captured when the client was set up; if IsDisplayed was
            // captured, onLoaded never fires.
            if (viewState.loadingState is LoadState.IsLoading && !hasError) {
                onLoaded()
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            // WebView reports errors for any resource, not only the main page, so only a failing
            // main page triggers onError.
            if (request.isForMainFrame) {
                // Called for each main-frame error this client receives.
                onError()
                hasError = true
            }
            super.onReceivedError(view, request, error)
        }
    }
}
