/*
 * Builds URLs by appending a WebViewUrl suffix or a raw path to one of two configured base URLs.
 * The ForParams variants then fill format placeholders using String.format.
 */
package com.jaldavex.androidusermodule.core.helper

import com.jaldavex.androidusermodule.core.model.webview.WebViewUrl
import com.jaldavex.core.configuration.AppConfiguration
import javax.inject.Inject

class WebViewUrlHelper @Inject constructor(private val appConfiguration: AppConfiguration) {
    private fun getBetradarUrl(webViewUrl: WebViewUrl): String {
        return "${appConfiguration.getBetradarBaseUrl()}${webViewUrl.suffixUrl}"
    }

    /**
     * The full URL, base included, is the format string, so too few params throws
     * MissingFormatArgumentException.
     */
    fun getBetradarUrlForParams(webViewUrl: WebViewUrl, vararg params: Any) =
        String.format(getBetradarUrl(webViewUrl), *params)

    fun getWebviewUrl(webViewUrl: WebViewUrl) = getWebviewUrl(webViewUrl.suffixUrl)

    fun getWebviewUrlForParams(webViewUrl: WebViewUrl, vararg params: Any) =
        String.format(getWebviewUrl(webViewUrl), *params)

    fun getWebviewUrl(path: String) = "${appConfiguration.getWebviewBaseUrl()}$path"
}
