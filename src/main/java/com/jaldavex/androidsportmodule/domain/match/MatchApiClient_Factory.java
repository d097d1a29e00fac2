/*
 * Builds MatchApiClient instances from four injected dependencies: two Retrofit instances, a
 * CacheKeyHelper and an ETagInterceptor. get resolves every provider anew on each call and
 * forwards the results positionally to newInstance, which always constructs a new client. The
 * argument order is the same across the constructor, create, get and newInstance.
 */
package com.jaldavex.androidsportmodule.domain.match;

import com.jaldavex.androidusermodule.core.network.cache.ETagInterceptor;
import com.jaldavex.androidusermodule.domain.CacheKeyHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class MatchApiClient_Factory implements Factory<MatchApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Has the same type as retrofitProvider, so the compiler cannot catch a mix-up. Swapping the two
   * in get or newInstance would still build but would hand each Retrofit to the other's parameter.
   */
  private final Provider<Retrofit> retrofitCdnProvider;

  private final Provider<CacheKeyHelper> cacheKeyHelperProvider;

  private final Provider<ETagInterceptor> eTagInterceptorProvider;

  public MatchApiClient_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitCdnProvider, Provider<CacheKeyHelper> cacheKeyHelperProvider,
      Provider<ETagInterceptor> eTagInterceptorProvider) {
    this.retrofitProvider = retrofitProvider;
    this.retrofitCdnProvider = retrofitCdnProvider;
    this.cacheKeyHelperProvider = cacheKeyHelperProvider;
    this.eTagInterceptorProvider = eTagInterceptorProvider;
  }

  @Override
  public MatchApiClient get() {
    // Argument order must match the MatchApiClient constructor exactly, above all for the two
    // Retrofit values.
    return newInstance(retrofitProvider.get(), retrofitCdnProvider.get(), cacheKeyHelperProvider.get(), eTagInterceptorProvider.get());
  }

  public static MatchApiClient_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> retrofitCdnProvider, Provider<CacheKeyHelper> cacheKeyHelperProvider,
      Provider<ETagInterceptor> eTagInterceptorProvider) {
    return new MatchApiClient_Factory(retrofitProvider, retrofitCdnProvider, cacheKeyHelperProvider, eTagInterceptorProvider);
  }

  public static MatchApiClient newInstance(Retrofit retrofit, Retrofit retrofitCdn,
      CacheKeyHelper cacheKeyHelper, ETagInterceptor eTagInterceptor) {
    return new MatchApiClient(retrofit, retrofitCdn, cacheKeyHelper, eTagInterceptor);
  }
}
