/*
 * Dagger Factory that builds a SportsApiClient from two Retrofit providers and a CacheKeyHelper
 * provider. It resolves all three on each get call and returns a new client. create only wraps the
 * providers, while newInstance constructs the client from values that are already resolved.
 */
package com.jaldavex.androidsportmodule.domain.sports;

import com.jaldavex.androidusermodule.domain.CacheKeyHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class SportsApiClient_Factory implements Factory<SportsApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both Retrofit providers share one type, so only their position tells them apart. This second
   * one is always passed as the constructor's retrofitCdn argument.
   */
  private final Provider<Retrofit> retrofitCdnProvider;

  private final Provider<CacheKeyHelper> cacheKeyHelperProvider;

  public SportsApiClient_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitCdnProvider,
      Provider<CacheKeyHelper> cacheKeyHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.retrofitCdnProvider = retrofitCdnProvider;
    this.cacheKeyHelperProvider = cacheKeyHelperProvider;
  }

  @Override
  public SportsApiClient get() {
    // Passes the main Retrofit first and the CDN Retrofit second, matching newInstance's parameter
    // order; swapping them would still compile.
    return newInstance(
        retrofitProvider.get(), retrofitCdnProvider.get(), cacheKeyHelperProvider.get());
  }

  public static SportsApiClient_Factory create(
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitCdnProvider,
      Provider<CacheKeyHelper> cacheKeyHelperProvider) {
    return new SportsApiClient_Factory(retrofitProvider, retrofitCdnProvider, cacheKeyHelperProvider);
  }

  public static SportsApiClient newInstance(
      Retrofit retrofit, Retrofit retrofitCdn, CacheKeyHelper cacheKeyHelper) {
    return new SportsApiClient(retrofit, retrofitCdn, cacheKeyHelper);
  }
}
