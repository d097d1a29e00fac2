/*
 * Dagger factory for PaymentManager: get() takes a PaymentApiClient and a UserManager from their
 * providers on every call and builds the manager through newInstance.
 */
package com.jaldavex.androidusermodule.domain.user.payment;

import app.core.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentManager_Factory implements Factory<PaymentManager> {
  private final Provider<PaymentApiClient> paymentApiClientProvider;

  private final Provider<UserManager> userManagerProvider;

  public PaymentManager_Factory(
      Provider<PaymentApiClient> paymentApiClientProvider,
      Provider<UserManager> userManagerProvider) {
    this.paymentApiClientProvider = paymentApiClientProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PaymentManager get() {
    // Order matches PaymentManager's constructor: API client first, then user manager.
    return newInstance(paymentApiClientProvider.get(), userManagerProvider.get());
  }

  public static PaymentManager_Factory create(Provider<PaymentApiClient> paymentApiClientProvider,
      Provider<UserManager> userManagerProvider) {
    return new PaymentManager_Factory(paymentApiClientProvider, userManagerProvider);
  }

  /**
   * Static builder for callers that already hold both dependencies, skipping the providers.
   */
  public static PaymentManager newInstance(PaymentApiClient paymentApiClient,
      UserManager userManager) {
    return new PaymentManager(paymentApiClient, userManager);
  }
}
