/*
 * Supplies ResetPasswordApi through Dagger's Factory contract. Each get() resolves the three
 * providers and passes the values to newInstance, so every call builds a fresh instance and
 * nothing is cached here. create only stores the providers for later resolution.
 */
package com.jaldavex.feature.forgotpassword.data.api

import kotlinx.coroutines.CoroutineDispatcher
import mapper.ResetPasswordErrorMapper
import dagger.internal.Factory
import retrofit2.Retrofit

class ResetPasswordApiFactory(
  private val kongRetrofit: javax.inject.Provider<Retrofit>,
  private val ioDispatcher: javax.inject.Provider<CoroutineDispatcher>,
  private val resetPasswordErrorMapper: javax.inject.Provider<ResetPasswordErrorMapper>
) : Factory<ResetPasswordApi> {
  /**
   * Providers are resolved on each call; any reuse of the Retrofit or mapper depends on how those
   * providers are scoped.
   */
  override fun get(): ResetPasswordApi {
    return newInstance(kongRetrofit.get(), ioDispatcher.get(), resetPasswordErrorMapper.get())
  }

  companion object {
    /**
     * JvmStatic exposes create as a static method on the factory class for Java callers.
     */
    @JvmStatic
    fun create(
      kongRetrofit: javax.inject.Provider<Retrofit>,
      ioDispatcher: javax.inject.Provider<CoroutineDispatcher>,
      resetPasswordErrorMapper: javax.inject.Provider<ResetPasswordErrorMapper>
    ): ResetPasswordApiFactory {
      return ResetPasswordApiFactory(
        kongRetrofit,
        ioDispatcher,
        resetPasswordErrorMapper
      )
    }

    /**
     * Builds the API directly from already resolved values, without going through providers.
     */
    fun newInstance(
      kongRetrofit: Retrofit,
      ioDispatcher: CoroutineDispatcher,
      resetPasswordErrorMapper: ResetPasswordErrorMapper
    ): ResetPasswordApi {
      return ResetPasswordApi(
        kongRetrofit,
        ioDispatcher,
        resetPasswordErrorMapper
      )
    }
  }
}
