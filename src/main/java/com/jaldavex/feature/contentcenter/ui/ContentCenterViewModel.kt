/*
 * Drives a screen that lists articles. UI actions come in through handleAction. Loads run the
 * refresh use case in viewModelScope and fold the result into ContentCenterViewState, and clicks
 * become navigation effects. The last loaded list is kept in articles so that click and auto-show
 * actions, which carry only an id, can find the full Article. Each lifecycle start logs a screen
 * view and reloads.
 */
package com.jaldavex.feature.contentcenter.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import articles.Article
import articles.ArticleType
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.contentcenter.domain.usecase.RefreshArticlesUseCase
import contentcenter.ContentCenterAnalytics
import kotlinx.coroutines.launch

class ContentCenterViewModel(
    appContext: Context,
    private val getArticlesUseCase: RefreshArticlesUseCase,
    private val analyticsManager: ContentCenterAnalytics,
    private val contentCenterViewStateConverter: ContentItemMapper,
) : LifecycleBoundViewModel<ContentCenterViewState, ContentCenterNavigationEvent>(
    appContext, ContentCenterViewState()
) {

    /**
     * Stays null until the first successful refresh, so withArticle ignores every click or
     * auto-show that arrives before then.
     */
    private var articles: List<Article>? = null
    /**
     * Once true it is never reset, so only the first matching auto-shown article is tracked for
     * this ViewModel's lifetime.
     */
    private var autoOpened = false

    fun handleAction(action: ContentCenterAction) {
        when (action) {
            is ContentCenterAction.RefreshArticles -> loadArticles()
            is ContentCenterAction.BackPressed -> navigateBack()
            is ContentCenterAction.ClosePressed -> close()
            is ContentCenterAction.ArticleClicked -> openArticle(action.articleId)
            is ContentCenterAction.ArticleAutoShown -> autoOpenArticle(action.articleId, true)
        }
    }

    private fun navigateBack() {
        emitEffect(ContentCenterNavigationEvent.NavigateBack)
    }

    private fun openArticle(articleId: String) {
        withArticle(articleId) { handleArticleClick(it) }
    }

    private fun handleArticleClick(article: Article) {
        // Tracking runs before the link check, so an article with no link or no link type is still
        // counted as clicked.
        analyticsManager.trackArticleCta(article, false)
        article.link?.also { link ->
            when (article.linkType) {
                ArticleType.Internal -> {
                    emitEffect(ContentCenterNavigationEvent.OpenInternalArticle(link))
                }
                ArticleType.External -> {
                    emitEffect(ContentCenterNavigationEvent.OpenExternalArticle(link))
                }
                // A null linkType produces no navigation, even when a link is present.
                null -> Unit
            }
        }
    }

    private fun close() {
        emitEffect(ContentCenterNavigationEvent.CloseScreen)
    }

    private fun autoOpenArticle(articleId: String, visibility: Boolean) {
        if (autoOpened.not() && visibility) {
            withArticle(articleId) { article ->
                trackAutoOpenedArticle(article)
            }
        }
    }

    private fun trackAutoOpenedArticle(article: Article) {
        autoOpened = true
        analyticsManager.trackArticleCta(article, true)
    }

    private fun loadArticles() {
        updateState { showLoading(it) }
        viewModelScope.launch {
            // A failure only clears isRefreshing; the list on screen and the stored articles keep
            // their previous values.
            runCatching { getArticlesUseCase.refresh() }
                .onSuccess { setArticles(it) }
                .onFailure { updateState { it.copy(isRefreshing = false) } }
        }.trackStopJob()
    }

    private fun showLoading(state: ContentCenterViewState): ContentCenterViewState =
        state.copy(isRefreshing = true)

    private fun setArticles(articles: List<Article>) {
        this.articles = articles
        updateState { buildViewState(articles, it) }
    }

    private fun buildViewState(
        articles: List<Article>,
        state: ContentCenterViewState,
    ): ContentCenterViewState {
        // Empty input gives displayEmptyScreen true and displayArticleList false. Because
        // mapNotNull drops items the mapper rejects, three articles with one rejected still show a
        // list of two.
        return state.copy(
            isRefreshing = false,
            displayEmptyScreen = articles.isEmpty(),
            displayArticleList = articles.isNotEmpty(),
            articlesViewStates = articles.mapNotNull { contentCenterViewStateConverter.mapToItem(it) }
        )
    }

    private fun withArticle(articleId: String, block: (article: Article) -> Unit) {
        val articles = articles ?: return
        // If identifiers repeat, the first match in list order wins; an unknown id does nothing.
        val article = articles.firstOrNull { it.identifier == articleId }
        article?.also(block)
    }

    override fun onStartHook() {
        analyticsManager.trackOpenScreen("MyAccount/ContentCenter")
        loadArticles()
    }

    interface ContentCenterUiEvent
}
