package com.jaldavex.androidusermodule.core.helper;

import javax.inject.Provider;

import com.app.core.configuration.AppConfiguration;

import dagger.internal.Factory;

/**
 * Dagger factory for ZenvotoTrackerHelper. The configuration is read from its provider on each
 * get(), not when the factory is created, and each call builds a separate helper.
 */
public final class ZenvotoTrackerHelper_Factory implements Factory<ZenvotoTrackerHelper> {
  private final Provider<AppConfiguration> configurationProvider;

  public ZenvotoTrackerHelper_Factory(Provider<AppConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ZenvotoTrackerHelper get() {
    return newInstance(configurationProvider.get());
  }

  public static ZenvotoTrackerHelper_Factory create(
      Provider<AppConfiguration> configurationProvider) {
    return new ZenvotoTrackerHelper_Factory(configurationProvider);
  }

  public static ZenvotoTrackerHelper newInstance(AppConfiguration configuration) {
    return new ZenvotoTrackerHelper(configuration);
  }
}
