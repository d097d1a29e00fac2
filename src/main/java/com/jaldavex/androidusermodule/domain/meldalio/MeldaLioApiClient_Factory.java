/*
 * Supplies MeldaLioApiClient instances to the dependency graph from a single Retrofit dependency.
 */
package com.jaldavex.androidusermodule.domain.meldalio;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds a new MeldaLioApiClient from the Retrofit supplied by the
 * provider.
 */
public final class MeldaLioApiClient_Factory implements Factory<MeldaLioApiClient> {
  private final Provider<Retrofit> globalRetrofitProvider;

  public MeldaLioApiClient_Factory(Provider<Retrofit> globalRetrofitProvider) {
    this.globalRetrofitProvider = globalRetrofitProvider;
  }

  @Override
  public MeldaLioApiClient get() {
    // Each call yields a new client, built around whatever Retrofit the provider returns at that
    // moment.
    return newInstance(globalRetrofitProvider.get());
  }

  public static MeldaLioApiClient_Factory create(
      Provider<Retrofit> globalRetrofitProvider) {
    return new MeldaLioApiClient_Factory(globalRetrofitProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit, skipping the provider.
   */
  public static MeldaLioApiClient newInstance(Retrofit globalRetrofit) {
    return new MeldaLioApiClient(globalRetrofit);
  }
}
