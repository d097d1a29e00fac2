/*
 * Lists the requests the footer UI can raise. The five data objects carry no payload, while the
 * web-page and external-link actions carry the destination they need.
 */
package com.jaldavex.feature.footer.ui

sealed interface FooterAction {
    data object NavigateToGarriRio : FooterAction

    data object NavigateToNativeChatbot : FooterAction

    data object NavigateToWebviewChatbot : FooterAction

    data object NavigateToAdminPage : FooterAction

    data object OpenRgpdCenter : FooterAction

    data class NavigateToWebPage(
        val footerWebViewUrl: FooterUrl,
        val title: String,
    ) : FooterAction

    data class NavigateToExternalLink(
        val url: String,
    ) : FooterAction
}
