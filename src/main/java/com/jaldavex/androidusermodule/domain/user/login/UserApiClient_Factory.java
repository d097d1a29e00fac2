/*
 * Dagger factory for UserApiClient that pairs a Retrofit instance with a DeviceIdentifier; get()
 * asks each provider once per call and passes both results to newInstance.
 */
package com.jaldavex.androidusermodule.domain.user.login;

import app.core.user.device.DeviceIdentifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiClient_Factory implements Factory<UserApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DeviceIdentifier> deviceIdentifierProvider;

  public UserApiClient_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<DeviceIdentifier> deviceIdentifierProvider) {
    this.retrofitProvider = retrofitProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
  }

  @Override
  public UserApiClient get() {
    // Retrofit is resolved before DeviceIdentifier, matching the constructor's parameter order.
    return newInstance(retrofitProvider.get(), deviceIdentifierProvider.get());
  }

  public static UserApiClient_Factory create(
      Provider<Retrofit> retrofitProvider,
      Provider<DeviceIdentifier> deviceIdentifierProvider) {
    return new UserApiClient_Factory(retrofitProvider, deviceIdentifierProvider);
  }

  /**
   * Usable without any providers when both dependencies are already in hand.
   */
  public static UserApiClient newInstance(Retrofit retrofit,
      DeviceIdentifier deviceIdentifier) {
    return new UserApiClient(retrofit, deviceIdentifier);
  }
}
