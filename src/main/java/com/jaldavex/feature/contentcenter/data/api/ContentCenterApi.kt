/*
 * Retrofit suspend calls that read the news list at v1/me/news and delete it.
 */
package com.jaldavex.feature.contentcenter.data.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET

interface ContentCenterApi {
  @GET("v1/me/news")
  suspend fun getNews(): List<ContentCenterArticleDto>

  @DELETE("v1/me/news") suspend fun deleteNews(): Response<Void>
}
