/*
 * Dagger factory that assembles a JwtApiClient from four providers: Retrofit, AppConfiguration,
 * ExceptionLogger and UserManager. create() stores the providers without resolving them. Each
 * get() resolves all four and passes them to newInstance(), which calls the JwtApiClient
 * constructor directly.
 */
package com.jaldavex.androidusermodule.core.network.jwt;

import common.core.config.model.AppConfiguration;
import common.core.logging.exception.ExceptionLogger;
import common.core.user.UserManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class JwtApiClient_Factory implements Factory<JwtApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UserManager> userManagerProvider;

  public JwtApiClient_Factory(Provider<Retrofit> retrofitProvider,
      Provider<AppConfiguration> configurationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<UserManager> userManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configurationProvider = configurationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public JwtApiClient get() {
    // Providers are resolved in constructor-argument order, so a provider whose get() throws stops
    // construction before the later ones are asked.
    return newInstance(retrofitProvider.get(), configurationProvider.get(), exceptionLoggerProvider.get(), userManagerProvider.get());
  }

  public static JwtApiClient_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<AppConfiguration> configurationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserManager> userManagerProvider) {
    return new JwtApiClient_Factory(retrofitProvider, configurationProvider, exceptionLoggerProvider, userManagerProvider);
  }

  /**
   * Static entry point that bypasses the providers, letting a caller that already holds the four
   * dependencies build a client directly.
   */
  public static JwtApiClient newInstance(Retrofit retrofit, AppConfiguration configuration,
      ExceptionLogger exceptionLogger, UserManager userManager) {
    return new JwtApiClient(retrofit, configuration, exceptionLogger, userManager);
  }
}
