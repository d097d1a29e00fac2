/*
 * Dagger factory that builds RealityCheckApiClient around a RealityCheckService obtained from a
 * provider.
 */
package com.jaldavex.androidusermodule.domain.realitycheck;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RealityCheckApiClient_Factory implements Factory<RealityCheckApiClient> {
  private final Provider<RealityCheckService> realityCheckServiceProvider;

  public RealityCheckApiClient_Factory(
      Provider<RealityCheckService> realityCheckServiceProvider) {
    this.realityCheckServiceProvider = realityCheckServiceProvider;
  }

  @Override
  public RealityCheckApiClient get() {
    // Resolves the service on each call and returns a new client that wraps it.
    return newInstance(realityCheckServiceProvider.get());
  }

  public static RealityCheckApiClient_Factory create(
      Provider<RealityCheckService> realityCheckServiceProvider) {
    return new RealityCheckApiClient_Factory(realityCheckServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold a service.
   */
  public static RealityCheckApiClient newInstance(RealityCheckService realityCheckService) {
    return new RealityCheckApiClient(realityCheckService);
  }
}
