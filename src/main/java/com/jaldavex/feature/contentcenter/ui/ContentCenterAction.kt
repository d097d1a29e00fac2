package com.jaldavex.feature.contentcenter.ui

/**
 * What the content center screen sends to its view model.
 */
sealed interface ContentCenterAction {
    data object RefreshArticles : ContentCenterAction
    data object BackPressed : ContentCenterAction
    data object ClosePressed : ContentCenterAction
    data class ArticleClicked(val articleId: String) : ContentCenterAction
    data class ArticleAutoShown(val articleId: String) : ContentCenterAction
}
