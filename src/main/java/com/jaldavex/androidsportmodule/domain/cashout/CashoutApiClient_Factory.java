/*
 * Dagger factory that builds a CashoutApiClient from a Retrofit instance: get() asks the provider
 * for a Retrofit on each call and passes it to newInstance, which callers can also use directly
 * without any provider.
 */
package com.jaldavex.androidsportmodule.domain.cashout;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class CashoutApiClient_Factory implements Factory<CashoutApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public CashoutApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CashoutApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static CashoutApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CashoutApiClient_Factory(retrofitProvider);
  }

  public static CashoutApiClient newInstance(Retrofit retrofit) {
    return new CashoutApiClient(retrofit);
  }
}
