package com.jaldavex.androidsportmodule.domain.menu;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class EvtaVioCountApiClient_Factory implements Factory<EvtaVioCountApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public EvtaVioCountApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvtaVioCountApiClient get() {
    // Each call yields a new EvtaVioCountApiClient around the Retrofit the provider returns now.
    // Nothing is cached between calls.
    return newInstance(retrofitProvider.get());
  }

  public static EvtaVioCountApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new EvtaVioCountApiClient_Factory(retrofitProvider);
  }

  public static EvtaVioCountApiClient newInstance(Retrofit retrofit) {
    return new EvtaVioCountApiClient(retrofit);
  }
}
