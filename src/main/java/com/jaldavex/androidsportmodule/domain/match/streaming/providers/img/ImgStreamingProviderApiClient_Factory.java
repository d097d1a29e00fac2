/*
 * Supplies ImgStreamingProviderApiClient instances for Dagger by pairing a Retrofit provider with
 * the client constructor; create and the public constructor only store the provider, and each
 * get() call resolves it and builds a fresh client through newInstance.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.providers.img;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ImgStreamingProviderApiClient_Factory implements Factory<ImgStreamingProviderApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public ImgStreamingProviderApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImgStreamingProviderApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static ImgStreamingProviderApiClient_Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new ImgStreamingProviderApiClient_Factory(retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can use this without any provider.
   */
  public static ImgStreamingProviderApiClient newInstance(Retrofit retrofit) {
    return new ImgStreamingProviderApiClient(retrofit);
  }
}
