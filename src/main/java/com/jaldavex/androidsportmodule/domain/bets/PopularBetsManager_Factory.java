/*
 * Dagger factory for PopularBetsManager that stores providers for the API client, the exception
 * logger and the MeldaLioManager. create only wraps the providers, newInstance builds a manager
 * from values already at hand, and get is newInstance fed with one value from each provider.
 */
package com.jaldavex.androidsportmodule.domain.bets;

import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager;

import error.logging.ExceptionLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PopularBetsManager_Factory implements Factory<PopularBetsManager> {
  private final Provider<BetsApiClient> betsApiClientProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MeldaLioManager> meldaLioManagerProvider;

  public PopularBetsManager_Factory(Provider<BetsApiClient> betsApiClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MeldaLioManager> meldaLioManagerProvider) {
    this.betsApiClientProvider = betsApiClientProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.meldaLioManagerProvider = meldaLioManagerProvider;
  }

  /**
   * Nothing is read from the providers here; they are first used when get runs.
   */
  public static PopularBetsManager_Factory create(
      Provider<BetsApiClient> betsApiClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MeldaLioManager> meldaLioManagerProvider) {
    return new PopularBetsManager_Factory(betsApiClientProvider, exceptionLoggerProvider, meldaLioManagerProvider);
  }

  /**
   * Arguments go to the constructor in the same order as the providers.
   */
  public static PopularBetsManager newInstance(BetsApiClient betsApiClient,
      ExceptionLogger exceptionLogger, MeldaLioManager meldaLioManager) {
    return new PopularBetsManager(betsApiClient, exceptionLogger, meldaLioManager);
  }

  @Override
  public PopularBetsManager get() {
    // Each call builds a new PopularBetsManager; sharing one depends on how the component binds
    // it.
    return newInstance(betsApiClientProvider.get(), exceptionLoggerProvider.get(), meldaLioManagerProvider.get());
  }
}
