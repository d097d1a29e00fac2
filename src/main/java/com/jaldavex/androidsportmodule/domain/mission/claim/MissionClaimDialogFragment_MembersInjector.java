/*
 * Fills three fields of an existing MissionClaimDialogFragment rather than constructing it:
 * injectMembers resolves the view-model, exception-logger and balance-manager providers in that
 * order and writes each result straight into the fragment's viewModel, exceptionLogger and
 * balanceManager fields through the static inject helpers. Those fields are assigned directly, so
 * they cannot be private to the fragment, and none of them is set by this class until
 * injectMembers runs.
 */
package com.jaldavex.androidsportmodule.domain.mission.claim;

import shared.core.platform.logging.ExceptionLogger;
import shared.core.user.balance.BalanceManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MissionClaimDialogFragment_MembersInjector implements MembersInjector<MissionClaimDialogFragment> {
  private final Provider<MissionClaimViewModel> viewModelProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<BalanceManager> balanceManagerProvider;

  public MissionClaimDialogFragment_MembersInjector(
      Provider<MissionClaimViewModel> viewModelProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BalanceManager> balanceManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.balanceManagerProvider = balanceManagerProvider;
  }

  public static MembersInjector<MissionClaimDialogFragment> create(
      Provider<MissionClaimViewModel> viewModelProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BalanceManager> balanceManagerProvider) {
    return new MissionClaimDialogFragment_MembersInjector(viewModelProvider, exceptionLoggerProvider, balanceManagerProvider);
  }

  @Override
  public void injectMembers(MissionClaimDialogFragment instance) {
    // Assignment order matches provider order; if a later get() throws, the fields set before it
    // stay set and the remaining ones keep whatever value they had.
    injectViewModel(instance, viewModelProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectBalanceManager(instance, balanceManagerProvider.get());
  }

  public static void injectViewModel(MissionClaimDialogFragment instance,
      MissionClaimViewModel viewModel) {
    // Overwrites any value already present; no null check is made on the argument.
    instance.viewModel = viewModel;
  }

  public static void injectExceptionLogger(MissionClaimDialogFragment instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  public static void injectBalanceManager(MissionClaimDialogFragment instance,
      BalanceManager balanceManager) {
    instance.balanceManager = balanceManager;
  }
}
