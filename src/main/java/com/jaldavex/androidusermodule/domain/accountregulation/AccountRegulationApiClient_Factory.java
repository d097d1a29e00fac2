/*
 * Dagger factory that builds an AccountRegulationApiClient from a Retrofit Provider. create()
 * keeps the provider, and get() passes the Retrofit it resolves to newInstance(), which calls the
 * package-private constructor.
 */
package com.jaldavex.androidusermodule.domain.accountregulation;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class AccountRegulationApiClient_Factory implements Factory<AccountRegulationApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public AccountRegulationApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountRegulationApiClient get() {
    // A new client, and with it a new service proxy, is created on each get().
    return newInstance(retrofitProvider.get());
  }

  public static AccountRegulationApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AccountRegulationApiClient_Factory(retrofitProvider);
  }

  public static AccountRegulationApiClient newInstance(Retrofit retrofit) {
    return new AccountRegulationApiClient(retrofit);
  }
}
