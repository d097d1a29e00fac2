/*
 * Builds NetworkManager objects for Dagger. It needs no inputs, so create always returns one
 * shared factory, but get still constructs a new manager on every call.
 */
package com.jaldavex.androidusermodule.core.network;

import dagger.internal.Factory;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private static final NetworkManager_Factory INSTANCE = new NetworkManager_Factory();

  @Override
  public NetworkManager get() {
    return newInstance();
  }

  public static NetworkManager_Factory create() {
    return INSTANCE;
  }

  public static NetworkManager newInstance() {
    return new NetworkManager();
  }
}
