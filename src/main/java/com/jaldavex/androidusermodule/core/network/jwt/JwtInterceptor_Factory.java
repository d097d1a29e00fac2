/*
 * Dagger factory that builds a JwtInterceptor around a JwtApiClient obtained from a Provider.
 */
package com.jaldavex.androidusermodule.core.network.jwt;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class JwtInterceptor_Factory implements Factory<JwtInterceptor> {
  private final Provider<JwtApiClient> apiClientProvider;

  public JwtInterceptor_Factory(Provider<JwtApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public JwtInterceptor get() {
    // A JwtApiClient is requested from the provider on each get(), so whether interceptors share
    // one client depends on how that provider is scoped.
    return newInstance(apiClientProvider.get());
  }

  public static JwtInterceptor_Factory create(Provider<JwtApiClient> apiClientProvider) {
    return new JwtInterceptor_Factory(apiClientProvider);
  }

  public static JwtInterceptor newInstance(JwtApiClient apiClient) {
    return new JwtInterceptor(apiClient);
  }
}
