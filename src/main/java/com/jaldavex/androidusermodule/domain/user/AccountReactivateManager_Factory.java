/*
 * Dagger factory that builds AccountReactivateManager around a UserApiClient from the login
 * package.
 */
package com.jaldavex.androidusermodule.domain.user;

import com.jaldavex.androidusermodule.domain.user.login.UserApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AccountReactivateManager_Factory implements Factory<AccountReactivateManager> {
  private final Provider<UserApiClient> userApiClientProvider;

  public AccountReactivateManager_Factory(Provider<UserApiClient> userApiClientProvider) {
    this.userApiClientProvider = userApiClientProvider;
  }

  @Override
  public AccountReactivateManager get() {
    // A fresh manager results on each call, using whatever UserApiClient the provider returns at
    // that moment.
    return newInstance(userApiClientProvider.get());
  }

  public static AccountReactivateManager_Factory create(
      Provider<UserApiClient> userApiClientProvider) {
    return new AccountReactivateManager_Factory(userApiClientProvider);
  }

  /**
   * Lets callers build the manager directly with a client they already hold.
   */
  public static AccountReactivateManager newInstance(UserApiClient userApiClient) {
    return new AccountReactivateManager(userApiClient);
  }
}
