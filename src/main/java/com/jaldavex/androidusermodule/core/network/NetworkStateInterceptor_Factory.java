/*
 * Builds NetworkStateInterceptor objects for Dagger from a NetworkManager provider. get takes one
 * manager on each call and passes it to newInstance, which calls the constructor.
 */
package com.jaldavex.androidusermodule.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateInterceptor_Factory implements Factory<NetworkStateInterceptor> {
  private final Provider<NetworkManager> networkManagerProvider;

  public NetworkStateInterceptor_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public NetworkStateInterceptor get() {
    // The interceptor has to get the same NetworkManager that observers subscribe to, or its state
    // reports reach no one, and that sharing depends on the provider.
    return newInstance(networkManagerProvider.get());
  }

  public static NetworkStateInterceptor_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new NetworkStateInterceptor_Factory(networkManagerProvider);
  }

  public static NetworkStateInterceptor newInstance(NetworkManager networkManager) {
    return new NetworkStateInterceptor(networkManager);
  }
}
