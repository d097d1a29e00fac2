/*
 * Dagger factory that builds a DocumentApiClient: get() asks the Retrofit provider for an instance
 * on each call and forwards it to newInstance, which create() callers or code holding a Retrofit
 * can also use directly.
 */
package com.jaldavex.androidusermodule.domain.user.document;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DocumentApiClient_Factory implements Factory<DocumentApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public DocumentApiClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentApiClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static DocumentApiClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new DocumentApiClient_Factory(retrofitProvider);
  }

  public static DocumentApiClient newInstance(Retrofit retrofit) {
    return new DocumentApiClient(retrofit);
  }
}
