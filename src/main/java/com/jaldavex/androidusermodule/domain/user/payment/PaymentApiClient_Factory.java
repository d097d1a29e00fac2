/*
 * Dagger factory for PaymentApiClient, which takes two separate Retrofit instances, a global one
 * and a core one, each from its own provider; get() resolves both on every call and hands them to
 * newInstance.
 */
package com.jaldavex.androidusermodule.domain.user.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentApiClient_Factory implements Factory<PaymentApiClient> {
  private final Provider<Retrofit> globalRetrofitClientProvider;

  private final Provider<Retrofit> coreRetrofitClientProvider;

  public PaymentApiClient_Factory(
      Provider<Retrofit> globalRetrofitClientProvider,
      Provider<Retrofit> coreRetrofitClientProvider) {
    this.globalRetrofitClientProvider = globalRetrofitClientProvider;
    this.coreRetrofitClientProvider = coreRetrofitClientProvider;
  }

  @Override
  public PaymentApiClient get() {
    // Both arguments have the type Retrofit, so swapping them here or in newInstance would still
    // compile; global must stay first and core second.
    return newInstance(globalRetrofitClientProvider.get(), coreRetrofitClientProvider.get());
  }

  public static PaymentApiClient_Factory create(
      Provider<Retrofit> globalRetrofitClientProvider,
      Provider<Retrofit> coreRetrofitClientProvider) {
    return new PaymentApiClient_Factory(globalRetrofitClientProvider, coreRetrofitClientProvider);
  }

  public static PaymentApiClient newInstance(Retrofit globalRetrofitClient,
      Retrofit coreRetrofitClient) {
    return new PaymentApiClient(globalRetrofitClient, coreRetrofitClient);
  }
}
