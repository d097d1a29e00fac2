package com.jaldavex.core.authentication.data.api

import config.ApiConstants
import config.BackOfficeConstants
import kotlinx.coroutines.CoroutineDispatcher
import mf.LanguageCodeRepository
import mo0.Provider
import retrofit2.Retrofit

/**
 * Holds providers rather than values, so each get() builds a new source from whatever the
 * providers return at that moment.
 */
public class AuthenticationRemoteSourceFactory(
    private val retrofit: vq0.Provider<Retrofit>,
    private val ioDispatcher: vq0.Provider<CoroutineDispatcher>,
    private val languageCodeRepository: vq0.Provider<LanguageCodeRepository>,
    private val apiConstants: vq0.Provider<ApiConstants>,
    private val backOfficeConstants: vq0.Provider<BackOfficeConstants>,
    private val deviceId: vq0.Provider<Lazy<String>>
) : Provider<AuthenticationRemoteSource> {
  /**
   * Dependencies are resolved in constructor order and never cached here.
   */
  override fun get(): AuthenticationRemoteSource = newRemoteSource(
      retrofit.get(), ioDispatcher.get(), languageCodeRepository.get(), apiConstants.get(),
      backOfficeConstants.get(), deviceId.get())

  public companion object {
    // JvmStatic exposes these to Java callers as static methods.
    @JvmStatic
    public fun create(
      retrofit: vq0.Provider<Retrofit>,
      ioDispatcher: vq0.Provider<CoroutineDispatcher>,
      languageCodeRepository: vq0.Provider<LanguageCodeRepository>,
      apiConstants: vq0.Provider<ApiConstants>,
      backOfficeConstants: vq0.Provider<BackOfficeConstants>,
      deviceId: vq0.Provider<Lazy<String>>
    ): AuthenticationRemoteSourceFactory = AuthenticationRemoteSourceFactory(retrofit, ioDispatcher,
        languageCodeRepository, apiConstants, backOfficeConstants, deviceId)

    // Builds a source straight from already resolved dependencies, without going through the
    // providers.
    @JvmStatic
    public fun newRemoteSource(
      retrofit: Retrofit,
      ioDispatcher: CoroutineDispatcher,
      languageCodeRepository: LanguageCodeRepository,
      apiConstants: ApiConstants,
      backOfficeConstants: BackOfficeConstants,
      deviceId: Lazy<String>
    ): AuthenticationRemoteSource = AuthenticationRemoteSource(retrofit, ioDispatcher,
        languageCodeRepository, apiConstants, backOfficeConstants, deviceId)
  }
}
