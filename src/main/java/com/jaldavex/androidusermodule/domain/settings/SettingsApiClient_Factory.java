/*
 * Dagger factory that produces SettingsApiClient from a Retrofit. get() resolves the Retrofit
 * provider and delegates to newInstance, which calls the constructor.
 */
package com.jaldavex.androidusermodule.domain.settings;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class SettingsApiClient_Factory implements Factory<SettingsApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public SettingsApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * Only stores the provider, and nothing is resolved until get() runs.
   */
  public static SettingsApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SettingsApiClient_Factory(retrofitProvider);
  }

  public static SettingsApiClient newInstance(Retrofit retrofit) {
    return new SettingsApiClient(retrofit);
  }
}
