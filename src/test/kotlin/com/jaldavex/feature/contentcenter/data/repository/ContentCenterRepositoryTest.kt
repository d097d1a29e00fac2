/*
 * Builds ContentCenterRepository over Retrofit with an interceptor that logs "METHOD path". GET
 * answers with two news items; any other method gets an empty 200. The one test reads the unseen
 * count twice, then calls getArticles. It checks how the items are mapped, the server calls made
 * in order, and that the count the flow shows falls to 0.
 */
package com.jaldavex.feature.contentcenter.data.repository

import app.errorhandling.GlobalErrorHandler
import articles.ArticleMediaType
import articles.ArticleType
import com.jaldavex.feature.contentcenter.data.api.ContentCenterArticleDtoMapper
import com.jaldavex.feature.contentcenter.data.api.ContentCenterRemoteDataSource
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The headers show the unseen news count; opening the content center reads and clears them. */
@RunWith(RobolectricTestRunner::class)
class ContentCenterRepositoryTest {

    /**
     * Calls are logged in the order the repository makes them.
     */
    private val calls = mutableListOf<String>()

    /**
     * n1 has a picture banner and an internal app link. n2 has the banner type "hologram", which
     * maps to a null media type below.
     */
    private val news = """[
        {"news_identifier":"n1","title":"Cup final","banner_type":"picture","link_type":"internal","app_link":"jaldavex://sports"},
        {"news_identifier":"n2","title":"New odds","banner_type":"hologram"}]"""

    /**
     * Built once per test instance, since JUnit creates a new instance for each test.
     */
    private val repository = ContentCenterRepository(
        ContentCenterRemoteDataSource(
            Retrofit.Builder()
                .baseUrl("http://news.test/")
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    calls += "${chain.request().method} ${chain.request().url.encodedPath}"
                    // DELETE and any other method get an empty body with status 200.
                    val body = if (chain.request().method == "GET") news else ""
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(body.toResponseBody("application/json".toMediaType())).build()
                }.build())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build()
        ),
        ContentCenterArticleDtoMapper(),
        Dispatchers.Unconfined,
    )

    /**
     * runBlocking plus Dispatchers.Unconfined keeps the repository's suspend work on the test
     * thread.
     */
    @Test
    fun unseenNewsAreCountedThenReadAndCleared() = runBlocking {
        // Must run before the first fetch, because the unknown banner type is met while the news
        // is mapped.
        GlobalErrorHandler.clearErrorHandler() // as the production app does: an unknown banner type is logged, not rethrown
        // Both news items count as unseen.
        assertEquals(2, repository.fetchValue())
        assertEquals(2, repository.asFlow().first())

        // Reading the articles is what clears them on the server.
        val articles = repository.getArticles()

        assertEquals(listOf("n1", "n2"), articles.map { it.identifier })
        // The known picture type maps; the unknown type becomes null and the item is still kept.
        assertEquals(listOf(ArticleMediaType.Picture, null), articles.map { it.mediaType })
        assertEquals(ArticleType.Internal, articles[0].linkType)
        // Two GETs, then a single DELETE once the articles have been read.
        assertEquals(listOf("GET /v1/me/news", "GET /v1/me/news", "DELETE /v1/me/news"), calls)
        // After the articles are read, the count the flow shows falls to 0.
        assertEquals(0, repository.asFlow().first())
    }
}
