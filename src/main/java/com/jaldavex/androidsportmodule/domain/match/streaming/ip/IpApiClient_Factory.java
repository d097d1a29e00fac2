/*
 * Builds IpApiClient objects for Dagger: get() pulls a Retrofit from the stored provider each time
 * it runs and passes it to newInstance, which wraps it in a new client.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.ip;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class IpApiClient_Factory implements Factory<IpApiClient> {
  private final Provider<Retrofit> ipRetrofitProvider;

  public IpApiClient_Factory(Provider<Retrofit> ipRetrofitProvider) {
    this.ipRetrofitProvider = ipRetrofitProvider;
  }

  @Override
  public IpApiClient get() {
    // The Retrofit is resolved here on each call, not when the factory is constructed.
    return newInstance(ipRetrofitProvider.get());
  }

  public static IpApiClient_Factory create(Provider<Retrofit> ipRetrofitProvider) {
    return new IpApiClient_Factory(ipRetrofitProvider);
  }

  public static IpApiClient newInstance(Retrofit ipRetrofit) {
    return new IpApiClient(ipRetrofit);
  }
}
