package com.jaldavex.core.authentication.data.repository

import com.jaldavex.core.authentication.data.api.AuthenticationRemoteSource
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.squareup.moshi.Moshi
import currency.CurrencyManager
import injection.DependencyFactory
import app.auth.token.TokenDecoder
import kotlinx.coroutines.CoroutineDispatcher
import locale.CountryCodeRepository
import locale.LanguageCodeRepository
import locale.SiteCodeRepository
import provision.DependencyProvider

/**
 * Keeps the generic provider types exact in JVM signatures, with no wildcards added. Nothing is
 * cached: every get() resolves all nine providers again and builds a new repository.
 */
@JvmSuppressWildcards
public class AuthRepositoryFactory(
  private val apiProvider: DependencyProvider<AuthenticationRemoteSource>,
  private val jwtFactoryProvider: DependencyProvider<TokenDecoder>,
  private val languageCodeRepositoryProvider: DependencyProvider<LanguageCodeRepository>,
  private val countryCodeRepositoryProvider: DependencyProvider<CountryCodeRepository>,
  private val siteCodeRepositoryProvider: DependencyProvider<SiteCodeRepository>,
  private val currencyManagerProvider: DependencyProvider<CurrencyManager>,
  private val localDataSourceProvider: DependencyProvider<DataStoreSession>,
  private val moshiProvider: DependencyProvider<Moshi>,
  private val dispatcherDefaultProvider: DependencyProvider<CoroutineDispatcher>,
) : DependencyFactory<AuthenticationRepository> {
  /**
   * Arguments go in createRepository's parameter order. Every parameter has a distinct type, so a
   * swapped pair fails to compile rather than miswiring.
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

  /**
   * create only stores the providers. No dependency is resolved until get() is called.
   */
  public companion object {
    @JvmStatic
    public fun create(
      apiProvider: DependencyProvider<AuthenticationRemoteSource>,
      jwtFactoryProvider: DependencyProvider<TokenDecoder>,
      languageCodeRepositoryProvider: DependencyProvider<LanguageCodeRepository>,
      countryCodeRepositoryProvider: DependencyProvider<CountryCodeRepository>,
      siteCodeRepositoryProvider: DependencyProvider<SiteCodeRepository>,
      currencyManagerProvider: DependencyProvider<CurrencyManager>,
      localDataSourceProvider: DependencyProvider<DataStoreSession>,
      moshiProvider: DependencyProvider<Moshi>,
      dispatcherDefaultProvider: DependencyProvider<CoroutineDispatcher>,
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

    // Builds a repository directly from ready instances with no provider lookups. The get() method
    // delegates here, so any change to the constructor arguments is made in one place.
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
