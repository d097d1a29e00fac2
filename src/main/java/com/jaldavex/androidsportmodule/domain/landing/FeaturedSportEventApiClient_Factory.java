/*
 * Supplies FeaturedSportEventApiClient instances to the injection graph. Each get call asks the
 * stored provider for a Retrofit and passes it to newInstance, so every call builds a new client.
 * Whether the Retrofit is shared depends on the provider behind it.
 */
package com.jaldavex.androidsportmodule.domain.landing;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class FeaturedSportEventApiClient_Factory implements Factory<FeaturedSportEventApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public FeaturedSportEventApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeaturedSportEventApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static FeaturedSportEventApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new FeaturedSportEventApiClient_Factory(retrofitProvider);
  }

  /**
   * Direct construction path with no provider lookup, for callers that already hold a Retrofit.
   */
  public static FeaturedSportEventApiClient newInstance(Retrofit retrofit) {
    return new FeaturedSportEventApiClient(retrofit);
  }
}
