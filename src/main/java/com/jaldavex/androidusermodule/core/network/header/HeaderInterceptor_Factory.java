/*
 * Dagger factory that builds a HeaderInterceptor from an AppConfiguration supplied through a
 * Provider. create() wraps the provider, and get() delegates to newInstance().
 */
package com.jaldavex.androidusermodule.core.network.header;

import common.core.config.model.AppConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<AppConfiguration> configurationProvider;

  public HeaderInterceptor_Factory(Provider<AppConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The configuration is pulled from the provider on every get(), so each interceptor receives
    // whatever instance that provider returns at that moment.
    return newInstance(configurationProvider.get());
  }

  public static HeaderInterceptor_Factory create(
      Provider<AppConfiguration> configurationProvider) {
    return new HeaderInterceptor_Factory(configurationProvider);
  }

  public static HeaderInterceptor newInstance(AppConfiguration configuration) {
    return new HeaderInterceptor(configuration);
  }
}
