/*
 * Creates MissionClaimViewModel instances from a MissionManager and an AnalyticsTracker, both held
 * as providers; get() resolves the mission manager first and the tracker second and passes them to
 * newInstance, which calls the constructor in that order.
 */
package com.jaldavex.androidsportmodule.domain.mission.claim;

import shared.core.domain.analytics.AnalyticsTracker;
import shared.core.domain.mission.MissionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MissionClaimViewModel_Factory implements Factory<MissionClaimViewModel> {
  private final Provider<MissionManager> missionManagerProvider;

  /**
   * Holds an AnalyticsTracker provider; its value reaches the view model as the parameter named
   * analyticsManager.
   */
  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  public MissionClaimViewModel_Factory(Provider<MissionManager> missionManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider) {
    this.missionManagerProvider = missionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MissionClaimViewModel get() {
    // Nothing is cached here, so each call returns a distinct view model.
    return newInstance(missionManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static MissionClaimViewModel_Factory create(
      Provider<MissionManager> missionManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider) {
    return new MissionClaimViewModel_Factory(missionManagerProvider, analyticsManagerProvider);
  }

  public static MissionClaimViewModel newInstance(MissionManager missionManager,
      AnalyticsTracker analyticsManager) {
    return new MissionClaimViewModel(missionManager, analyticsManager);
  }
}
