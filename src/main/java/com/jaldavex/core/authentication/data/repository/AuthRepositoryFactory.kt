/*
 * Supplies AuthenticationRepository instances through Dagger's Factory interface. Nine providers
 * are held as fields. Each get() call pulls one value from every provider in constructor order and
 * passes them to createRepository, which calls the AuthenticationRepository constructor. Whether
 * dependencies are shared across repositories therefore depends on the providers given, not on
 * this class. The companion's create builds the factory from providers, while createRepository
 * builds a repository directly from ready values.
 */
package com.jaldavex.core.authentication.data.repository

import com.jaldavex.core.authentication.data.api.AuthenticationRemoteSource
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.squareup.moshi.Moshi
import app.format.CurrencyManager
import dagger.internal.Factory
import app.auth.token.TokenDecoder
import kotlinx.coroutines.CoroutineDispatcher
import localization.CountryCodeRepository
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import javax.inject.Provider

/**
 * Keeps the JVM signatures of the Provider parameters free of wildcard types, so Java sees them as
 * Provider<X> exactly.
 */
@JvmSuppressWildcards
public class AuthRepositoryFactory(
  private val apiProvider: Provider<AuthenticationRemoteSource>,
  private val jwtFactoryProvider: Provider<TokenDecoder>,
  private val languageCodeRepositoryProvider: Provider<LanguageCodeRepository>,
  private val countryCodeRepositoryProvider: Provider<CountryCodeRepository>,
  private val siteCodeRepositoryProvider: Provider<SiteCodeRepository>,
  private val currencyManagerProvider: Provider<CurrencyManager>,
  private val localDataSourceProvider: Provider<DataStoreSession>,
  private val moshiProvider: Provider<Moshi>,
  private val dispatcherDefaultProvider: Provider<CoroutineDispatcher>,
) : Factory<AuthenticationRepository> {
  /**
   * Resolves all nine providers on every call and caches nothing, so each call yields a new
   * repository.
   */
  public override fun `get`(): AuthenticationRepository = createRepository(
      apiProvider.`get`(),
      jwtFactoryProvider.`get`(),
      languageCodeRepositoryProvider.`get`(),
      countryCodeRepositoryProvider.`get`(),
      siteCodeRepositoryProvider.`get`(),
      currencyManagerProvider.`get`(),
      localDataSourceProvider.`get`(),
      moshiProvider.`get`(),
      dispatcherDefaultProvider.`get`()
  )

  public companion object {
    // @JvmStatic exposes create as a static method on AuthRepositoryFactory for Java callers, in
    // addition to Companion.create.
    @JvmStatic
    public fun create(
      apiProvider: Provider<AuthenticationRemoteSource>,
      jwtFactoryProvider: Provider<TokenDecoder>,
      languageCodeRepositoryProvider: Provider<LanguageCodeRepository>,
      countryCodeRepositoryProvider: Provider<CountryCodeRepository>,
      siteCodeRepositoryProvider: Provider<SiteCodeRepository>,
      currencyManagerProvider: Provider<CurrencyManager>,
      localDataSourceProvider: Provider<DataStoreSession>,
      moshiProvider: Provider<Moshi>,
      dispatcherDefaultProvider: Provider<CoroutineDispatcher>,
    ): AuthRepositoryFactory = AuthRepositoryFactory(
        apiProvider,
        jwtFactoryProvider,
        languageCodeRepositoryProvider,
        countryCodeRepositoryProvider,
        siteCodeRepositoryProvider,
        currencyManagerProvider,
        localDataSourceProvider,
        moshiProvider,
        dispatcherDefaultProvider
    )

    // Argument order must match the AuthenticationRepository constructor, since all nine values
    // are passed positionally.
    public fun createRepository(
      api: AuthenticationRemoteSource,
      jwtFactory: TokenDecoder,
      languageCodeRepository: LanguageCodeRepository,
      countryCodeRepository: CountryCodeRepository,
      siteCodeRepository: SiteCodeRepository,
      currencyManager: CurrencyManager,
      localDataSource: DataStoreSession,
      moshi: Moshi,
      dispatcherDefault: CoroutineDispatcher,
    ): AuthenticationRepository = AuthenticationRepository(api, jwtFactory,
        languageCodeRepository, countryCodeRepository, siteCodeRepository, currencyManager,
        localDataSource, moshi, dispatcherDefault)
  }
}
