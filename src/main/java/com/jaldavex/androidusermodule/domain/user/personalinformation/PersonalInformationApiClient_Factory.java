/*
 * Dagger factory for PersonalInformationApiClient: create() wraps a Retrofit provider, and get()
 * asks that provider for a Retrofit on each call and forwards it to newInstance, which builds the
 * client.
 */
package com.jaldavex.androidusermodule.domain.user.personalinformation;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersonalInformationApiClient_Factory
    implements Factory<PersonalInformationApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public PersonalInformationApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalInformationApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static PersonalInformationApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PersonalInformationApiClient_Factory(retrofitProvider);
  }

  /**
   * Callable on its own when a Retrofit is already available.
   */
  public static PersonalInformationApiClient newInstance(Retrofit retrofit) {
    return new PersonalInformationApiClient(retrofit);
  }
}
