/*
 * Builds WebViewUrlHelper objects for Dagger from an AppConfiguration provider. The static create
 * method wraps that provider in a new factory. get takes one configuration value on each call and
 * passes it to newInstance, which calls the constructor.
 */
package com.jaldavex.androidusermodule.core.helper;

import javax.inject.Provider;

import com.app.core.configuration.AppConfiguration;

import dagger.internal.Factory;

public final class WebViewUrlHelper_Factory implements Factory<WebViewUrlHelper> {
  private final Provider<AppConfiguration> configurationProvider;

  public WebViewUrlHelper_Factory(Provider<AppConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public WebViewUrlHelper get() {
    // The factory keeps only the provider, so the configuration is read when each helper is built.
    return newInstance(configurationProvider.get());
  }

  public static WebViewUrlHelper_Factory create(
      Provider<AppConfiguration> configurationProvider) {
    return new WebViewUrlHelper_Factory(configurationProvider);
  }

  public static WebViewUrlHelper newInstance(AppConfiguration configuration) {
    return new WebViewUrlHelper(configuration);
  }
}
