/*
 * Dagger factory for BetsManager: get reads the BetsApiClient and SessionManager providers and
 * passes them to the constructor, which at once subscribes to session changes and arms the
 * scoreboard poll. Each call builds a new manager; keeping a single instance is left to the
 * component's scope.
 */
package com.jaldavex.androidsportmodule.domain.bets;

import com.jaldavex.user.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BetsManager_Factory implements Factory<BetsManager> {
  private final Provider<BetsApiClient> betsApiClientProvider;

  private final Provider<SessionManager> userManagerProvider;

  public BetsManager_Factory(Provider<BetsApiClient> betsApiClientProvider,
      Provider<SessionManager> userManagerProvider) {
    this.betsApiClientProvider = betsApiClientProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static BetsManager_Factory create(Provider<BetsApiClient> betsApiClientProvider,
      Provider<SessionManager> userManagerProvider) {
    return new BetsManager_Factory(betsApiClientProvider, userManagerProvider);
  }

  /**
   * Builds a manager directly, with the same side effects as the constructor.
   */
  public static BetsManager newInstance(BetsApiClient betsApiClient, SessionManager userManager) {
    return new BetsManager(betsApiClient, userManager);
  }

  @Override
  public BetsManager get() {
    return newInstance(betsApiClientProvider.get(), userManagerProvider.get());
  }
}
