/*
 * Delegates to the repository's getArticles, so each refresh fetches the news, acknowledges it on
 * the server and resets the unseen count to zero.
 */
package com.jaldavex.feature.contentcenter.domain.usecase

import articles.Article
import com.jaldavex.feature.contentcenter.data.repository.ContentCenterRepository

/**
 * Loads the content center's articles again.
 */
class RefreshArticlesUseCase internal constructor(
    private val repository: ContentCenterRepository,
) {
    suspend fun refresh(): List<Article> = repository.getArticles()
}
