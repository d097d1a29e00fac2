/*
 * Supplies CustomerServiceManager objects to Dagger. It takes a CustomerServiceApiClient from the
 * held provider and passes it to the manager's constructor.
 */
package com.jaldavex.androidsportmodule.domain.customerservice;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CustomerServiceManager_Factory implements Factory<CustomerServiceManager> {
  private final Provider<CustomerServiceApiClient> mCustomerServiceApiClientProvider;

  public CustomerServiceManager_Factory(
      Provider<CustomerServiceApiClient> mCustomerServiceApiClientProvider) {
    this.mCustomerServiceApiClientProvider = mCustomerServiceApiClientProvider;
  }

  /**
   * Pulls a value from the provider and constructs a new manager on every call, and caches nothing
   * here.
   */
  @Override
  public CustomerServiceManager get() {
    return newInstance(mCustomerServiceApiClientProvider.get());
  }

  public static CustomerServiceManager_Factory create(
      Provider<CustomerServiceApiClient> mCustomerServiceApiClientProvider) {
    return new CustomerServiceManager_Factory(mCustomerServiceApiClientProvider);
  }

  /**
   * get() uses this path too, and other code can call it when a client is already built.
   */
  public static CustomerServiceManager newInstance(CustomerServiceApiClient mCustomerServiceApiClient) {
    return new CustomerServiceManager(mCustomerServiceApiClient);
  }
}
