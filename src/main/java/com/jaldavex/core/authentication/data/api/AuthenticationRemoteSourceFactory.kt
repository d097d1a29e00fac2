/*
 * Builds AuthenticationRemoteSource instances from one provider per dependency. Each get call
 * pulls a value from every provider and constructs a new remote source, so nothing is cached here;
 * any sharing depends on what the providers hand back. The static helpers let callers build either
 * the factory or a source directly, and get routes through newRemoteSource.
 */
package com.jaldavex.core.authentication.data.api

import javax.inject.Provider
import config.ApiConstants
import config.BackOfficeConstants
import kotlinx.coroutines.CoroutineDispatcher
import localization.LanguageCodeRepository
import retrofit2.Retrofit

/**
 * Keeps providers rather than values, so dependencies are resolved at each get call, not when the
 * factory is constructed.
 */
public class AuthenticationRemoteSourceFactory(
    private val retrofit: Provider<Retrofit>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val apiConstants: Provider<ApiConstants>,
    private val backOfficeConstants: Provider<BackOfficeConstants>,
    private val deviceId: Provider<Lazy<String>>
) : Provider<AuthenticationRemoteSource> {
  /**
   * Calls every provider once per get, then builds a fresh source from those values.
   */
  override fun get(): AuthenticationRemoteSource = newRemoteSource(
      retrofit.get(), ioDispatcher.get(), languageCodeRepository.get(), apiConstants.get(),
      backOfficeConstants.get(), deviceId.get())

  public companion object {
    // JvmStatic exposes these helpers as static methods on the factory class for Java callers.
    @JvmStatic
    public fun create(
      retrofit: Provider<Retrofit>,
      ioDispatcher: Provider<CoroutineDispatcher>,
      languageCodeRepository: Provider<LanguageCodeRepository>,
      apiConstants: Provider<ApiConstants>,
      backOfficeConstants: Provider<BackOfficeConstants>,
      deviceId: Provider<Lazy<String>>
    ): AuthenticationRemoteSourceFactory = AuthenticationRemoteSourceFactory(retrofit, ioDispatcher,
        languageCodeRepository, apiConstants, backOfficeConstants, deviceId)

    // Passes the given values unchanged, in constructor order, to the remote source.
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
