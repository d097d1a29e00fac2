/*
 * Builds MatchManager instances for injection. get resolves the AppConfiguration, MatchApiClient
 * and ExceptionLogger providers on each call and passes them in constructor order to newInstance.
 * newInstance constructs the manager directly, and that construction already creates its event
 * stream.
 */
package com.jaldavex.androidsportmodule.domain.match;

import app.common.config.environment.AppConfiguration;
import error.logging.ExceptionLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MatchManager_Factory implements Factory<MatchManager> {
  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<MatchApiClient> matchApiClientProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public MatchManager_Factory(Provider<AppConfiguration> configurationProvider,
      Provider<MatchApiClient> matchApiClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.configurationProvider = configurationProvider;
    this.matchApiClientProvider = matchApiClientProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public MatchManager get() {
    // Every call creates a new MatchManager. Keeping the single shared instance that the class
    // declares depends on the surrounding graph caching this factory's result.
    return newInstance(configurationProvider.get(), matchApiClientProvider.get(), exceptionLoggerProvider.get());
  }

  public static MatchManager_Factory create(Provider<AppConfiguration> configurationProvider,
      Provider<MatchApiClient> matchApiClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new MatchManager_Factory(configurationProvider, matchApiClientProvider, exceptionLoggerProvider);
  }

  public static MatchManager newInstance(AppConfiguration configuration,
      MatchApiClient matchApiClient, ExceptionLogger exceptionLogger) {
    return new MatchManager(configuration, matchApiClient, exceptionLogger);
  }
}
