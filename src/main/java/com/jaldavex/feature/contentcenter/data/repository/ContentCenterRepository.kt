package com.jaldavex.feature.contentcenter.data.repository

import articles.Article
import com.jaldavex.feature.contentcenter.data.api.ContentCenterArticleDtoMapper
import com.jaldavex.feature.contentcenter.data.api.ContentCenterRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import provider.flow.SuspendFlowSource

/**
 * The content center's news (GET/DELETE v1/me/news). As a value source it gives the number of news
 * not seen yet, which the headers add to their notification badge.
 */
internal class ContentCenterRepository(
    private val remoteDataSource: ContentCenterRemoteDataSource,
    private val mapper: ContentCenterArticleDtoMapper,
    private val ioDispatcher: CoroutineDispatcher,
) : SuspendFlowSource<Int> {

    private val unseenCount = MutableStateFlow(0)

    /** Fetches the news and publishes how many there are. */
    override suspend fun fetchValue(): Int = withContext(ioDispatcher) {
        remoteDataSource.getNews().size.also { unseenCount.value = it }
    }

    override fun reset() {
        unseenCount.value = 0
    }

    override fun asFlow(): Flow<Int> = unseenCount

    /**
     * Fetches the news for display; once shown they count as seen, so they are acknowledged on the
     * server (DELETE) and the count drops to zero.
     */
    suspend fun getArticles(): List<Article> = withContext(ioDispatcher) {
        val articles = remoteDataSource.getNews().map(mapper::toDomain)
        remoteDataSource.deleteNews()
        reset()
        articles
    }
}
