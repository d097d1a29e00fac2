/*
 * Nothing is cached here, so every get() call asks the provider for Retrofit and returns a new
 * data source. The create and createDataSource helpers build the factory and the data source
 * directly.
 */
package com.jaldavex.feature.contentcenter.data.api

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class ContentCenterRemoteDataSourceFactory(private val retrofitProvider: Provider<Retrofit>) :
    Factory<ContentCenterRemoteDataSource> {
  override fun get(): ContentCenterRemoteDataSource =
      createDataSource(retrofitProvider.get())

  companion object {
    @JvmStatic
    fun create(retrofitProvider: Provider<Retrofit>): ContentCenterRemoteDataSourceFactory =
        ContentCenterRemoteDataSourceFactory(retrofitProvider)

    fun createDataSource(retrofit: Retrofit): ContentCenterRemoteDataSource =
        ContentCenterRemoteDataSource(retrofit)
  }
}
