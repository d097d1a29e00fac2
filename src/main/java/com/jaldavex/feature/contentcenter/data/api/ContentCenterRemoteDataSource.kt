/*
 * Wraps the Retrofit API, creating it on first use, and turns the delete response into 1 on
 * success or 0 otherwise.
 */
package com.jaldavex.feature.contentcenter.data.api

import retrofit2.Retrofit

internal class ContentCenterRemoteDataSource(
  retrofit: Retrofit,
) {
  private val api = lazy { createApi(retrofit) }

  suspend fun getNews(): List<ContentCenterArticleDto> = api.value.getNews()

  suspend fun deleteNews() = if (api.value.deleteNews().isSuccessful) 1 else 0

  private fun createApi(retrofit: Retrofit) = retrofit.create(ContentCenterApi::class.java)
}
