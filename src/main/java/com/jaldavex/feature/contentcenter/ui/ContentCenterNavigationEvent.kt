package com.jaldavex.feature.contentcenter.ui

/**
 * Where the content center screen goes: back, closed (to the app), or to an article's link, a deep
 * link of the app or an outside page.
 */
sealed interface ContentCenterNavigationEvent {
    data object NavigateBack : ContentCenterNavigationEvent
    data object CloseScreen : ContentCenterNavigationEvent
    data class OpenInternalArticle(val uri: String) : ContentCenterNavigationEvent
    data class OpenExternalArticle(val url: String) : ContentCenterNavigationEvent
}
