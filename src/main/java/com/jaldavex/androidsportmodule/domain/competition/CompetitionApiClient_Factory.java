/*
 * Dagger factory for CompetitionApiClient, which needs two Retrofit instances and a
 * CacheKeyHelper. get() resolves the three providers on each call and forwards them to
 * newInstance, which passes them to the constructor in the same order.
 */
package com.jaldavex.androidsportmodule.domain.competition;

import com.jaldavex.androidusermodule.domain.CacheKeyHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class CompetitionApiClient_Factory implements Factory<CompetitionApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> retrofitCdnProvider;

  private final Provider<CacheKeyHelper> cacheKeyHelperProvider;

  public CompetitionApiClient_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitCdnProvider,
      Provider<CacheKeyHelper> cacheKeyHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.retrofitCdnProvider = retrofitCdnProvider;
    this.cacheKeyHelperProvider = cacheKeyHelperProvider;
  }

  @Override
  public CompetitionApiClient get() {
    // Both Retrofit providers share one type, so the compiler cannot catch a swap:
    // retrofitProvider must stay first and retrofitCdnProvider second, matching the constructor's
    // parameters.
    return newInstance(retrofitProvider.get(), retrofitCdnProvider.get(), cacheKeyHelperProvider.get());
  }

  public static CompetitionApiClient_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitCdnProvider, Provider<CacheKeyHelper> cacheKeyHelperProvider) {
    return new CompetitionApiClient_Factory(retrofitProvider, retrofitCdnProvider, cacheKeyHelperProvider);
  }

  public static CompetitionApiClient newInstance(Retrofit retrofit, Retrofit retrofitCdn,
      CacheKeyHelper cacheKeyHelper) {
    return new CompetitionApiClient(retrofit, retrofitCdn, cacheKeyHelper);
  }
}
