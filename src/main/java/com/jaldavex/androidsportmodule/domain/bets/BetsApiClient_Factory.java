/*
 * Dagger factory for BetsApiClient that keeps three providers and, on each get, takes one value
 * from each and builds a new client. Both Retrofit providers have the same type, so only their
 * position tells them apart: the first becomes retrofit, the second retrofitCdn.
 */
package com.jaldavex.androidsportmodule.domain.bets;

import com.jaldavex.androidusermodule.domain.CacheKeyHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class BetsApiClient_Factory implements Factory<BetsApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> retrofitCdnProvider;

  private final Provider<CacheKeyHelper> cacheKeyHelperProvider;

  public BetsApiClient_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitCdnProvider,
      Provider<CacheKeyHelper> cacheKeyHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.retrofitCdnProvider = retrofitCdnProvider;
    this.cacheKeyHelperProvider = cacheKeyHelperProvider;
  }

  /**
   * Only stores the providers; nothing is read from them until get runs.
   */
  public static BetsApiClient_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitCdnProvider, Provider<CacheKeyHelper> cacheKeyHelperProvider) {
    return new BetsApiClient_Factory(retrofitProvider, retrofitCdnProvider, cacheKeyHelperProvider);
  }

  public static BetsApiClient newInstance(Retrofit retrofit, Retrofit retrofitCdn,
      CacheKeyHelper cacheKeyHelper) {
    return new BetsApiClient(retrofit, retrofitCdn, cacheKeyHelper);
  }

  @Override
  public BetsApiClient get() {
    // Providers are read in constructor order; whether a provider hands back a shared or a new
    // value depends on how it is bound.
    return newInstance(retrofitProvider.get(), retrofitCdnProvider.get(), cacheKeyHelperProvider.get());
  }
}
