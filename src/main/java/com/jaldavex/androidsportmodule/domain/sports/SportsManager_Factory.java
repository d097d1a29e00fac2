/*
 * Dagger Factory for SportsManager. get resolves the API client, DAO and exception logger
 * providers, then constructs a new manager whose constructor starts its polling timer at once.
 * Nothing is cached here, so each get call yields a separate manager with its own timer.
 */
package com.jaldavex.androidsportmodule.domain.sports;

import error.logging.ExceptionLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SportsManager_Factory implements Factory<SportsManager> {
  /**
   * Supplies the SportsApiClient passed as the manager's first constructor argument.
   */
  private final Provider<SportsApiClient> betsApiClientProvider;

  private final Provider<SportsDao> daoProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public SportsManager_Factory(
      Provider<SportsApiClient> betsApiClientProvider,
      Provider<SportsDao> daoProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.betsApiClientProvider = betsApiClientProvider;
    this.daoProvider = daoProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public SportsManager get() {
    // Resolves the three providers in constructor parameter order and hands them to newInstance.
    return newInstance(
        betsApiClientProvider.get(), daoProvider.get(), exceptionLoggerProvider.get());
  }

  public static SportsManager_Factory create(
      Provider<SportsApiClient> betsApiClientProvider,
      Provider<SportsDao> daoProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new SportsManager_Factory(betsApiClientProvider, daoProvider, exceptionLoggerProvider);
  }

  public static SportsManager newInstance(
      SportsApiClient sportsApiClient, SportsDao sportsDao, ExceptionLogger exceptionLogger) {
    return new SportsManager(sportsApiClient, sportsDao, exceptionLogger);
  }
}
