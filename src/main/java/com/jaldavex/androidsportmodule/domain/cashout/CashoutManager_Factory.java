/*
 * Dagger factory for CashoutManager, holding one provider per constructor dependency: the API
 * client, the balance manager and the exception logger. create() only wraps the providers, so
 * nothing is resolved until get() runs; each get() call then resolves all three and hands them to
 * newInstance, which calls the constructor directly.
 */
package com.jaldavex.androidsportmodule.domain.cashout;

import error.logging.ExceptionLogger;
import balance.BalanceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CashoutManager_Factory implements Factory<CashoutManager> {
  private final Provider<CashoutApiClient> apiClientProvider;

  private final Provider<BalanceManager> balanceManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CashoutManager_Factory(
      Provider<CashoutApiClient> apiClientProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.balanceManagerProvider = balanceManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CashoutManager get() {
    // Arguments go in constructor order; the three types differ, so a wrong order fails to
    // compile, but any change to CashoutManager's constructor must be mirrored here and in
    // newInstance.
    return newInstance(apiClientProvider.get(), balanceManagerProvider.get(), exceptionLoggerProvider.get());
  }

  public static CashoutManager_Factory create(
      Provider<CashoutApiClient> apiClientProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CashoutManager_Factory(apiClientProvider, balanceManagerProvider, exceptionLoggerProvider);
  }

  public static CashoutManager newInstance(CashoutApiClient apiClient,
      BalanceManager balanceManager, ExceptionLogger exceptionLogger) {
    return new CashoutManager(apiClient, balanceManager, exceptionLogger);
  }
}
