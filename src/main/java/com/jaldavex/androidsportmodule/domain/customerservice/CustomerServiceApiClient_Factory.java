/*
 * Supplies CustomerServiceApiClient objects to Dagger from a Retrofit provider.
 */
package com.jaldavex.androidsportmodule.domain.customerservice;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class CustomerServiceApiClient_Factory implements Factory<CustomerServiceApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public CustomerServiceApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asks the provider for a Retrofit on each call, so every get() builds a new client.
   */
  @Override
  public CustomerServiceApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static CustomerServiceApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CustomerServiceApiClient_Factory(retrofitProvider);
  }

  /**
   * Builds a client directly from a Retrofit already in hand, with no provider involved.
   */
  public static CustomerServiceApiClient newInstance(Retrofit retrofit) {
    return new CustomerServiceApiClient(retrofit);
  }
}
