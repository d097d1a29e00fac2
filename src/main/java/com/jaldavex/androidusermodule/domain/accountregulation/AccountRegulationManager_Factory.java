/*
 * Dagger factory for AccountRegulationManager, built from a RegulationTokenManager provider and an
 * AccountRegulationApiClient provider. get() resolves both and calls newInstance(), which passes
 * them to the manager's package-private constructor.
 */
package com.jaldavex.androidusermodule.domain.accountregulation;

import com.jaldavex.user.regulation.RegulationTokenManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AccountRegulationManager_Factory implements Factory<AccountRegulationManager> {
  private final Provider<RegulationTokenManager> regulationTokenManagerProvider;

  private final Provider<AccountRegulationApiClient> accountRegulationApiClientProvider;

  public AccountRegulationManager_Factory(
      Provider<RegulationTokenManager> regulationTokenManagerProvider,
      Provider<AccountRegulationApiClient> accountRegulationApiClientProvider) {
    this.regulationTokenManagerProvider = regulationTokenManagerProvider;
    this.accountRegulationApiClientProvider = accountRegulationApiClientProvider;
  }

  @Override
  public AccountRegulationManager get() {
    // Both dependencies are resolved on every get(), so the scoping of the providers decides
    // whether managers share them.
    return newInstance(regulationTokenManagerProvider.get(), accountRegulationApiClientProvider.get());
  }

  public static AccountRegulationManager_Factory create(
      Provider<RegulationTokenManager> regulationTokenManagerProvider,
      Provider<AccountRegulationApiClient> accountRegulationApiClientProvider) {
    return new AccountRegulationManager_Factory(regulationTokenManagerProvider, accountRegulationApiClientProvider);
  }

  public static AccountRegulationManager newInstance(
      RegulationTokenManager regulationTokenManager,
      Object accountRegulationApiClient) {
    // The client arrives typed as Object and is cast back, so passing anything other than an
    // AccountRegulationApiClient throws ClassCastException.
    return new AccountRegulationManager(regulationTokenManager, (AccountRegulationApiClient) accountRegulationApiClient);
  }
}
