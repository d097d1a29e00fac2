/*
 * Builds LimitsManager instances by resolving a LimitsApiClient and a UserStatusManager from their
 * providers on every get call and passing both to newInstance. Both providers are held from
 * construction onward. Each get yields a new manager, while sharing of its dependencies is left to
 * the providers.
 */
package com.jaldavex.androidsportmodule.domain.limits;

import common.core.user.status.UserStatusManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LimitsManager_Factory implements Factory<LimitsManager> {
  private final Provider<LimitsApiClient> limitsApiClientProvider;

  private final Provider<UserStatusManager> userStatusManagerProvider;

  public LimitsManager_Factory(Provider<LimitsApiClient> limitsApiClientProvider,
      Provider<UserStatusManager> userStatusManagerProvider) {
    this.limitsApiClientProvider = limitsApiClientProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  @Override
  public LimitsManager get() {
    // The API client provider is resolved before the user status provider. Any scoping or caching
    // those providers apply happens at this point, not when the factory is created.
    return newInstance(limitsApiClientProvider.get(), userStatusManagerProvider.get());
  }

  public static LimitsManager_Factory create(Provider<LimitsApiClient> limitsApiClientProvider,
      Provider<UserStatusManager> userStatusManagerProvider) {
    return new LimitsManager_Factory(limitsApiClientProvider, userStatusManagerProvider);
  }

  public static LimitsManager newInstance(LimitsApiClient limitsApiClient,
      UserStatusManager userStatusManager) {
    return new LimitsManager(limitsApiClient, userStatusManager);
  }
}
