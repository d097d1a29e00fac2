/*
 * Dagger factory that builds AppErrorApiClient from an AppErrorService and an AppConfiguration.
 * get() asks both providers for values on every call and passes them to newInstance, so a new
 * client results each time. create() only wraps the providers, and newInstance lets callers
 * construct the client directly when the dependencies are already at hand.
 */
package com.jaldavex.androidusermodule.domain.error;

import com.app.data.config.AppConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppErrorApiClient_Factory implements Factory<AppErrorApiClient> {
  private final Provider<AppErrorService> appErrorServiceProvider;
  private final Provider<AppConfiguration> configurationProvider;

  public AppErrorApiClient_Factory(Provider<AppErrorService> appErrorServiceProvider,
                                   Provider<AppConfiguration> configurationProvider) {
    this.appErrorServiceProvider = appErrorServiceProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AppErrorApiClient get() {
    // The service is fetched before the configuration, matching the order of the constructor's
    // parameters.
    return newInstance(appErrorServiceProvider.get(), configurationProvider.get());
  }

  public static AppErrorApiClient_Factory create(Provider<AppErrorService> appErrorServiceProvider,
      Provider<AppConfiguration> configurationProvider) {
    return new AppErrorApiClient_Factory(appErrorServiceProvider, configurationProvider);
  }

  public static AppErrorApiClient newInstance(AppErrorService appErrorService,
      AppConfiguration configuration) {
    return new AppErrorApiClient(appErrorService, configuration);
  }
}
