/*
 * Dagger factory for CompetitionManager, combining the competition API client, an ETag
 * interceptor, the exception logger and a MeldaLioManager. create() only stores the four
 * providers; get() resolves them in constructor order on every call and builds the manager through
 * newInstance, which can also build one from objects that already exist.
 */
package com.jaldavex.androidsportmodule.domain.competition;

import com.jaldavex.androidusermodule.core.network.cache.ETagInterceptor;
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager;

import error.logging.ExceptionLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CompetitionManager_Factory implements Factory<CompetitionManager> {
  private final Provider<CompetitionApiClient> competitionApiClientProvider;

  private final Provider<ETagInterceptor> eTagInterceptorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MeldaLioManager> meldaLioManagerProvider;

  public CompetitionManager_Factory(
      Provider<CompetitionApiClient> competitionApiClientProvider,
      Provider<ETagInterceptor> eTagInterceptorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MeldaLioManager> meldaLioManagerProvider) {
    this.competitionApiClientProvider = competitionApiClientProvider;
    this.eTagInterceptorProvider = eTagInterceptorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.meldaLioManagerProvider = meldaLioManagerProvider;
  }

  @Override
  public CompetitionManager get() {
    // All four dependencies are distinct types, so a reordering here fails to compile rather than
    // miswiring; whether each get() receives shared or new dependencies depends on how the
    // providers are scoped.
    return newInstance(competitionApiClientProvider.get(), eTagInterceptorProvider.get(), exceptionLoggerProvider.get(), meldaLioManagerProvider.get());
  }

  public static CompetitionManager_Factory create(
      Provider<CompetitionApiClient> competitionApiClientProvider,
      Provider<ETagInterceptor> eTagInterceptorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MeldaLioManager> meldaLioManagerProvider) {
    return new CompetitionManager_Factory(competitionApiClientProvider, eTagInterceptorProvider, exceptionLoggerProvider, meldaLioManagerProvider);
  }

  public static CompetitionManager newInstance(CompetitionApiClient competitionApiClient,
      ETagInterceptor eTagInterceptor, ExceptionLogger exceptionLogger,
      MeldaLioManager meldaLioManager) {
    // newInstance never touches a provider, so it is the path to use when the dependencies are
    // already built.
    return new CompetitionManager(competitionApiClient, eTagInterceptor, exceptionLogger, meldaLioManager);
  }
}
