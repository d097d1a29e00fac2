/*
 * Dagger factory that turns the Retrofit from its provider into a new RegisterApiClient each time
 * get() runs, with newInstance as the shared construction step.
 */
package com.jaldavex.androidusermodule.domain.register;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class RegisterApiClient_Factory implements Factory<RegisterApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public RegisterApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static RegisterApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RegisterApiClient_Factory(retrofitProvider);
  }

  /**
   * Static form used both by get() and by callers that already hold a Retrofit.
   */
  public static RegisterApiClient newInstance(Retrofit retrofit) {
    return new RegisterApiClient(retrofit);
  }
}
