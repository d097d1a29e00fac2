/*
 * Builds an AllBetsApiClient for dependency injection, taking two Retrofit instances and a
 * CacheKeyHelper from their providers on each get() call.
 */
package com.jaldavex.androidsportmodule.domain.bets.allbets;

import com.jaldavex.androidusermodule.domain.CacheKeyHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class AllBetsApiClient_Factory implements Factory<AllBetsApiClient> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Retrofit> retrofitCdnProvider;
    private final Provider<CacheKeyHelper> cacheKeyHelperProvider;

    public AllBetsApiClient_Factory(Provider<Retrofit> provider, Provider<Retrofit> provider2, Provider<CacheKeyHelper> provider3) {
        this.retrofitProvider = provider;
        this.retrofitCdnProvider = provider2;
        this.cacheKeyHelperProvider = provider3;
    }

    @Override
    public AllBetsApiClient get() {
        // Each get() pulls fresh values from all three providers. The order of arguments must
        // match the AllBetsApiClient constructor: main Retrofit first, CDN Retrofit second. Both
        // have the same type, so swapping them would still compile.
        return newInstance(this.retrofitProvider.get(), this.retrofitCdnProvider.get(), this.cacheKeyHelperProvider.get());
    }

    public static AllBetsApiClient_Factory create(Provider<Retrofit> provider, Provider<Retrofit> provider2, Provider<CacheKeyHelper> provider3) {
        return new AllBetsApiClient_Factory(provider, provider2, provider3);
    }

    public static AllBetsApiClient newInstance(Retrofit retrofit, Retrofit retrofit2, CacheKeyHelper cacheKeyHelper) {
        return new AllBetsApiClient(retrofit, retrofit2, cacheKeyHelper);
    }
}
