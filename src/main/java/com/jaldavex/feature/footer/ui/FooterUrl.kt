/*
 * Wraps footer destinations as WebUrl values. DynamicLink carries a raw URL string.
 */
package com.jaldavex.feature.footer.ui

import webview3.WebUrl

sealed class FooterUrl : WebUrl {
    data class DynamicLink(
        override val url: String,
    ) : FooterUrl()
}
