/*
 * Immutable screen state whose defaults describe a refresh in progress with nothing shown yet.
 */
package com.jaldavex.feature.contentcenter.ui

data class ContentCenterViewState(
    val isRefreshing: Boolean = true,
    val displayEmptyScreen: Boolean = false,
    val displayArticleList: Boolean = false,
    val articlesViewStates: List<ContentCenterItem> = emptyList()
)
