/*
 * Dagger Factory that builds a PlaceBetApiClient from a Retrofit provider. Each get call pulls a
 * Retrofit instance and constructs a new client, and newInstance builds one directly from a
 * Retrofit already at hand.
 */
package com.jaldavex.androidsportmodule.domain.placebet;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class PlaceBetApiClient_Factory implements Factory<PlaceBetApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public PlaceBetApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaceBetApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static PlaceBetApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PlaceBetApiClient_Factory(retrofitProvider);
  }

  public static PlaceBetApiClient newInstance(Retrofit retrofit) {
    return new PlaceBetApiClient(retrofit);
  }
}
