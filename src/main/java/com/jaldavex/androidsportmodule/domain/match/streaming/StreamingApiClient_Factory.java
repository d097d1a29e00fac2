/*
 * Supplies StreamingApiClient instances by pulling a Retrofit from the universeRetrofitProvider on
 * each get call and passing it to newInstance. newInstance always constructs a new client around
 * that Retrofit.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class StreamingApiClient_Factory implements Factory<StreamingApiClient> {
  private final Provider<Retrofit> universeRetrofitProvider;

  public StreamingApiClient_Factory(Provider<Retrofit> universeRetrofitProvider) {
    this.universeRetrofitProvider = universeRetrofitProvider;
  }

  @Override
  public StreamingApiClient get() {
    return newInstance(universeRetrofitProvider.get());
  }

  public static StreamingApiClient_Factory create(Provider<Retrofit> universeRetrofitProvider) {
    return new StreamingApiClient_Factory(universeRetrofitProvider);
  }

  public static StreamingApiClient newInstance(Retrofit universeRetrofit) {
    return new StreamingApiClient(universeRetrofit);
  }
}
