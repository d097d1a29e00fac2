/*
 * Builds BackToTopButtonViewModel objects for Dagger from two providers, one for a
 * BackToTopManager and one for an AnalyticsManager. The static create method wraps the two
 * providers in a new factory. Each get call takes a value from both providers and hands them to
 * newInstance, which runs the view model constructor. newInstance can also be called directly with
 * instances that already exist.
 */
package com.jaldavex.androidusermodule.core.backtotop;

import com.app.core.analytics.AnalyticsManager;
import com.app.core.backtotop.BackToTopManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackToTopButtonViewModel_Factory implements Factory<BackToTopButtonViewModel> {
  private final Provider<BackToTopManager> backToTopManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BackToTopButtonViewModel_Factory(Provider<BackToTopManager> backToTopManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.backToTopManagerProvider = backToTopManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BackToTopButtonViewModel get() {
    // The providers are asked in argument order, manager first, and each call constructs a new
    // view model.
    return newInstance(backToTopManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static BackToTopButtonViewModel_Factory create(
      Provider<BackToTopManager> backToTopManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BackToTopButtonViewModel_Factory(backToTopManagerProvider, analyticsManagerProvider);
  }

  public static BackToTopButtonViewModel newInstance(BackToTopManager backToTopManager,
      AnalyticsManager analyticsManager) {
    return new BackToTopButtonViewModel(backToTopManager, analyticsManager);
  }
}
