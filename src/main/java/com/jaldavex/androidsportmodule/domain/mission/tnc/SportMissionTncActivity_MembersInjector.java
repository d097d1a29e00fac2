/*
 * Injects eleven dependencies into an already created SportMissionTncActivity. The constructor and
 * create only store the providers; injectMembers later resolves them one by one and hands each
 * value, together with the activity, to ActivityInjector.inject. Every inject call receives the
 * same activity, so what each call does is decided by the ActivityInjector.inject overload picked
 * from the argument's static type, not by anything in this class.
 */
package com.jaldavex.androidsportmodule.domain.mission.tnc;

import com.jaldavex.androidsportmodule.core.error.AppErrorManager;
import com.jaldavex.androidsportmodule.core.ActivityInjector;
import com.jaldavex.androidsportmodule.core.SportViewModel;
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior;
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.features.garririo.realitycheck.RealityCheckViewModel;
import com.jaldavex.androidusermodule.android.message.TransientAppMessageHandler;
import com.jaldavex.sdk.navigation.LockManager;

import shared.core.ui.navigation.Navigator;
import shared.core.login.LoginManager;
import shared.core.login.navigation.LoginNavigator;
import shared.core.user.UserManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SportMissionTncActivity_MembersInjector implements MembersInjector<SportMissionTncActivity> {
  /**
   * Supplies the SportViewModel, the first value handed over in injectMembers.
   */
  private final Provider<SportViewModel> mJaldavexSportViewModelProvider;

  /**
   * Provides the AppErrorManager, the second value injected.
   */
  private final Provider<AppErrorManager> mAppManagerProvider;

  private final Provider<TransientAppMessageHandler> mTransientAppMessageHandlerProvider;

  private final Provider<RegulationBehavior> mRegulationBehaviorProvider;

  /**
   * Navigator here is the shared.core.ui.navigation type, not the sport navigation Navigator with
   * the same simple name.
   */
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<RealityCheckViewModel> mRealityCheckViewModelProvider;

  /**
   * AnalyticsManager from the sport module's core.analytics package, a different type from the
   * AnalyticsTracker that MissionClaimViewModel takes.
   */
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<LoginManager> mLoginManagerProvider;

  private final Provider<LockManager> mLockManagerProvider;

  /**
   * UserManager from shared.core.user, distinct from the SessionManager that EvtaVioCountManager
   * takes.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<LoginNavigator> mLoginNavigatorProvider;

  public SportMissionTncActivity_MembersInjector(
      Provider<SportViewModel> mJaldavexSportViewModelProvider,
      Provider<AppErrorManager> mAppManagerProvider,
      Provider<TransientAppMessageHandler> mTransientAppMessageHandlerProvider,
      Provider<RegulationBehavior> mRegulationBehaviorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<RealityCheckViewModel> mRealityCheckViewModelProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<LoginManager> mLoginManagerProvider,
      Provider<LockManager> mLockManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<LoginNavigator> mLoginNavigatorProvider) {
    this.mJaldavexSportViewModelProvider = mJaldavexSportViewModelProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mTransientAppMessageHandlerProvider = mTransientAppMessageHandlerProvider;
    this.mRegulationBehaviorProvider = mRegulationBehaviorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mRealityCheckViewModelProvider = mRealityCheckViewModelProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mLoginManagerProvider = mLoginManagerProvider;
    this.mLockManagerProvider = mLockManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mLoginNavigatorProvider = mLoginNavigatorProvider;
  }

  /**
   * Argument order matches the constructor's; since each parameter has a distinct Provider type, a
   * swapped pair fails to compile rather than injecting the wrong value.
   */
  public static MembersInjector<SportMissionTncActivity> create(
      Provider<SportViewModel> mJaldavexSportViewModelProvider,
      Provider<AppErrorManager> mAppManagerProvider,
      Provider<TransientAppMessageHandler> mTransientAppMessageHandlerProvider,
      Provider<RegulationBehavior> mRegulationBehaviorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<RealityCheckViewModel> mRealityCheckViewModelProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<LoginManager> mLoginManagerProvider,
      Provider<LockManager> mLockManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<LoginNavigator> mLoginNavigatorProvider) {
    return new SportMissionTncActivity_MembersInjector(mJaldavexSportViewModelProvider, mAppManagerProvider, mTransientAppMessageHandlerProvider, mRegulationBehaviorProvider, mNavigatorProvider, mRealityCheckViewModelProvider, mAnalyticsManagerProvider, mLoginManagerProvider, mLockManagerProvider, mUserManagerProvider, mLoginNavigatorProvider);
  }

  @Override
  public void injectMembers(SportMissionTncActivity instance) {
    // Values are resolved and passed strictly in this order, one provider at a time; if a get() or
    // inject call throws, the inject calls already made are not undone and the later providers are
    // never read.
    ActivityInjector.inject(instance, mJaldavexSportViewModelProvider.get());
    ActivityInjector.inject(instance, mAppManagerProvider.get());
    ActivityInjector.inject(instance, mTransientAppMessageHandlerProvider.get());
    ActivityInjector.inject(instance, mRegulationBehaviorProvider.get());
    ActivityInjector.inject(instance, mNavigatorProvider.get());
    ActivityInjector.inject(instance, mRealityCheckViewModelProvider.get());
    ActivityInjector.inject(instance, mAnalyticsManagerProvider.get());
    ActivityInjector.inject(instance, mLoginManagerProvider.get());
    ActivityInjector.inject(instance, mLockManagerProvider.get());
    ActivityInjector.inject(instance, mUserManagerProvider.get());
    // Last step; once it returns, each provider has been read exactly once for this activity.
    ActivityInjector.inject(instance, mLoginNavigatorProvider.get());
  }
}
