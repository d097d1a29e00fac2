/*
 * Builds RegisterRepositoryImpl for Dagger's dependency graph from five providers, one for each
 * constructor dependency. get resolves the providers and hands them to newInstance, and create is
 * the static entry point that wires the providers in.
 */
package com.jaldavex.feature.register.data.repository

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider
import register.mapper.RegisterRequestMapper
import app.register.data.RetrofitRegistrationDataSource
import app.register.mapper.RegisterStepsMapper
import app.register.storage.RegisterLocalDataSource

internal class RegisterRepositoryImpl_Factory(
  private val registerPreferences: Provider<RegisterLocalDataSource>,
  private val registerApiClient: Provider<RetrofitRegistrationDataSource>,
  private val moshi: Provider<Moshi>,
  private val stepsDataMapper: Provider<RegisterStepsMapper>,
  private val registerMapper: Provider<RegisterRequestMapper>,
) : Factory<RegisterRepositoryImpl> {

  /**
   * Each call reads every provider again and constructs a new repository, so no instance is cached
   * here.
   */
  override fun get(): RegisterRepositoryImpl {
    return newInstance(registerPreferences.get(), registerApiClient.get(), moshi.get(), stepsDataMapper.get(), registerMapper.get())
  }

  companion object {
    @JvmStatic
    fun create(
      registerPreferences: Provider<RegisterLocalDataSource>,
      registerApiClient: Provider<RetrofitRegistrationDataSource>,
      moshi: Provider<Moshi>,
      stepsDataMapper: Provider<RegisterStepsMapper>,
      registerMapper: Provider<RegisterRequestMapper>,
    ): RegisterRepositoryImpl_Factory {
      return RegisterRepositoryImpl_Factory(registerPreferences, registerApiClient, moshi, stepsDataMapper, registerMapper)
    }

    /**
     * Takes dependencies that are already resolved and only calls the constructor, so it can build
     * a repository without any providers.
     */
    fun newInstance(
      registerPreferences: RegisterLocalDataSource,
      registerApiClient: RetrofitRegistrationDataSource,
      moshi: Moshi,
      stepsDataMapper: RegisterStepsMapper,
      registerMapper: RegisterRequestMapper,
    ): RegisterRepositoryImpl {
      return RegisterRepositoryImpl(registerPreferences, registerApiClient, moshi, stepsDataMapper, registerMapper)
    }
  }
}
