/*
 * Builds RealityCheckManager from three dependencies: a UserManager, a RealityCheckApiClient and
 * an AppErrorApiClient. get() resolves all three providers in that order and hands the values to
 * newInstance, which calls the constructor in the same order. create() only stores the providers,
 * and each get() call creates a separate manager.
 */
package com.jaldavex.androidusermodule.domain.realitycheck;

import com.jaldavex.androidusermodule.domain.error.AppErrorApiClient;

import com.app.user.UserManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RealityCheckManager_Factory implements Factory<RealityCheckManager> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RealityCheckApiClient> realityCheckApiClientProvider;

  private final Provider<AppErrorApiClient> appErrorApiClientProvider;

  public RealityCheckManager_Factory(Provider<UserManager> userManagerProvider,
      Provider<RealityCheckApiClient> realityCheckApiClientProvider,
      Provider<AppErrorApiClient> appErrorApiClientProvider) {
    this.userManagerProvider = userManagerProvider;
    this.realityCheckApiClientProvider = realityCheckApiClientProvider;
    this.appErrorApiClientProvider = appErrorApiClientProvider;
  }

  @Override
  public RealityCheckManager get() {
    // If any provider fails, construction stops before the manager is created.
    return newInstance(userManagerProvider.get(), realityCheckApiClientProvider.get(), appErrorApiClientProvider.get());
  }

  public static RealityCheckManager_Factory create(Provider<UserManager> userManagerProvider,
      Provider<RealityCheckApiClient> realityCheckApiClientProvider,
      Provider<AppErrorApiClient> appErrorApiClientProvider) {
    return new RealityCheckManager_Factory(userManagerProvider, realityCheckApiClientProvider, appErrorApiClientProvider);
  }

  /**
   * The parameter order must match the RealityCheckManager constructor. Swapping the two clients
   * would not compile, because their types differ.
   */
  public static RealityCheckManager newInstance(UserManager userManager,
      RealityCheckApiClient realityCheckApiClient, AppErrorApiClient appErrorApiClient) {
    return new RealityCheckManager(userManager, realityCheckApiClient, appErrorApiClient);
  }
}
