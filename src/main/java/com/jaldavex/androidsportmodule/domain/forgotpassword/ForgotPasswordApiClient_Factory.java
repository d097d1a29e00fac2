/*
 * Supplies ForgotPasswordApiClient objects to Dagger from a Retrofit provider, in the same shape
 * as the customer-service client factory.
 */
package com.jaldavex.androidsportmodule.domain.forgotpassword;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ForgotPasswordApiClient_Factory implements Factory<ForgotPasswordApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public ForgotPasswordApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForgotPasswordApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static ForgotPasswordApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ForgotPasswordApiClient_Factory(retrofitProvider);
  }

  /**
   * Lets code with a Retrofit at hand build the client without going through a provider.
   */
  public static ForgotPasswordApiClient newInstance(Retrofit retrofit) {
    return new ForgotPasswordApiClient(retrofit);
  }
}
