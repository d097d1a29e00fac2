package com.jaldavex.androidsportmodule.domain.forgotpassword;

import javax.inject.Provider;

import k.c.b;

import v.u_2;

/**
 * Each get() builds a new client from the provider's current value; the factory keeps no instance.
 */
public final class ForgotPasswordApiClient_Factory implements b<ForgotPasswordApiClient> {
  private final Provider<u_2> retrofitProvider;

  public ForgotPasswordApiClient_Factory(Provider<u_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForgotPasswordApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static ForgotPasswordApiClient_Factory create(Provider<u_2> retrofitProvider) {
    return new ForgotPasswordApiClient_Factory(retrofitProvider);
  }

  /**
   * Builds directly, bypassing the provider.
   */
  public static ForgotPasswordApiClient newInstance(u_2 retrofit) {
    return new ForgotPasswordApiClient(retrofit);
  }
}
