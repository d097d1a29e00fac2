package com.jaldavex.androidsportmodule.domain.customerservice;

import javax.inject.Provider;

import k.c.b;

import v.u_2;

/**
 * Each get() builds a new client from the provider's current value; the factory keeps no instance.
 */
public final class CustomerServiceApiClient_Factory implements b<CustomerServiceApiClient> {
  private final Provider<u_2> retrofitProvider;

  public CustomerServiceApiClient_Factory(Provider<u_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerServiceApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static CustomerServiceApiClient_Factory create(Provider<u_2> retrofitProvider) {
    return new CustomerServiceApiClient_Factory(retrofitProvider);
  }

  /**
   * Builds directly, bypassing the provider.
   */
  public static CustomerServiceApiClient newInstance(u_2 retrofit) {
    return new CustomerServiceApiClient(retrofit);
  }
}
