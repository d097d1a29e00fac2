/*
 * Builds EmarsysTrackerHelper instances for Dagger injection. Each get() call asks the stored
 * provider for an AppConfiguration and hands it to newInstance, which calls the constructor.
 * create wraps a provider in a new factory.
 */
package com.jaldavex.androidusermodule.core.helper;

import javax.inject.Provider;

import com.app.core.configuration.AppConfiguration;

import dagger.internal.Factory;

public final class EmarsysTrackerHelper_Factory implements Factory<EmarsysTrackerHelper> {
  private final Provider<AppConfiguration> configurationProvider;

  public EmarsysTrackerHelper_Factory(Provider<AppConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public EmarsysTrackerHelper get() {
    // The configuration is read on every call, not once when the factory is built.
    return newInstance(configurationProvider.get());
  }

  public static EmarsysTrackerHelper_Factory create(
      Provider<AppConfiguration> configurationProvider) {
    return new EmarsysTrackerHelper_Factory(configurationProvider);
  }

  public static EmarsysTrackerHelper newInstance(AppConfiguration configuration) {
    return new EmarsysTrackerHelper(configuration);
  }
}
