/*
 * Supplies LimitsApiClient instances to the injection graph. get resolves a Retrofit from the
 * stored provider on each call and hands it to newInstance, which always constructs a fresh
 * client. create and the constructor are interchangeable ways to build this factory.
 */
package com.jaldavex.androidsportmodule.domain.limits;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class LimitsApiClient_Factory implements Factory<LimitsApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public LimitsApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LimitsApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static LimitsApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new LimitsApiClient_Factory(retrofitProvider);
  }

  public static LimitsApiClient newInstance(Retrofit retrofit) {
    return new LimitsApiClient(retrofit);
  }
}
