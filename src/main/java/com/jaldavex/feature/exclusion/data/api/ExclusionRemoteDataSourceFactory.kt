/*
 * Provides a Dagger Factory that builds an ExclusionApiClient from three Providers. Each
 * dependency is resolved inside get(), not when the factory is constructed.
 */
package com.jaldavex.feature.exclusion.data.api

import dagger.internal.Factory
import app.exclusion.mapper.ExclusionMapper
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

class ExclusionRemoteDataSourceFactory(
  private val retrofit: Provider<Retrofit>,
  private val ioDispatcher: Provider<CoroutineDispatcher>,
  private val exclusionDtoMapper: Provider<ExclusionMapper>
) : Factory<ExclusionApiClient> {

  /**
   * Each call resolves all three providers and creates a new client, with no caching here.
   */
  override fun get(): ExclusionApiClient =
    createRemoteDataSource(
      retrofit.get(),
      ioDispatcher.get(),
      exclusionDtoMapper.get()
    )

  companion object {
    // JvmStatic exposes create as a static method to Java callers.
    @JvmStatic
    fun create(
      retrofit: Provider<Retrofit>,
      ioDispatcher: Provider<CoroutineDispatcher>,
      exclusionDtoMapper: Provider<ExclusionMapper>
    ): ExclusionRemoteDataSourceFactory {
      return ExclusionRemoteDataSourceFactory(retrofit, ioDispatcher, exclusionDtoMapper)
    }

    // This function lacks JvmStatic, so Java reaches it through the Companion instance.
    fun createRemoteDataSource(
      retrofit: Retrofit,
      ioDispatcher: CoroutineDispatcher,
      exclusionDtoMapper: ExclusionMapper
    ): ExclusionApiClient {
      return ExclusionApiClient(retrofit, ioDispatcher, exclusionDtoMapper)
    }
  }
}
