package com.jaldavex.webview.client

/**
 * This is used to notify that url which is supposed to be internal is handling by intercept method
 * and we need to developer action for this url.
 */
class WebViewMalformedInputException(url: String) : Exception(
    "Url with external host name which contains examplebrand keyword is intercepted. This case is not handled yet. If it happens you need to handle it. The url : $url"
)
