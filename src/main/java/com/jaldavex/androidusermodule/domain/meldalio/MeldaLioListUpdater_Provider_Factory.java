/*
 * Wires MeldaLioListUpdater.Provider into the dependency graph with an ExceptionLogger and a
 * MeldaLioApiClient. get() pulls one value from each javax provider and hands them to newInstance,
 * which calls the nested class's constructor. create() only stores the two providers, and nothing
 * is resolved until get() runs.
 */
package com.jaldavex.androidusermodule.domain.meldalio;

import com.app.platform.logging.ExceptionLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds MeldaLioListUpdater.Provider, the nested class, not the javax.inject.Provider type
 * used for the fields.
 */
public final class MeldaLioListUpdater_Provider_Factory implements Factory<MeldaLioListUpdater.Provider> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MeldaLioApiClient> apiClientProvider;

  public MeldaLioListUpdater_Provider_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MeldaLioApiClient> apiClientProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MeldaLioListUpdater.Provider get() {
    // The logger comes first and the client second, matching the constructor, and a new Provider
    // object results on every call.
    return newInstance(exceptionLoggerProvider.get(), apiClientProvider.get());
  }

  public static MeldaLioListUpdater_Provider_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MeldaLioApiClient> apiClientProvider) {
    return new MeldaLioListUpdater_Provider_Factory(exceptionLoggerProvider, apiClientProvider);
  }

  /**
   * Skips the javax providers when both dependencies are already resolved.
   */
  public static MeldaLioListUpdater.Provider newInstance(ExceptionLogger exceptionLogger,
      MeldaLioApiClient apiClient) {
    return new MeldaLioListUpdater.Provider(exceptionLogger, apiClient);
  }
}
