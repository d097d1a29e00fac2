/*
 * Copies a fixed set of collaborators into fields of a JaldavexSportActivity instance, one
 * argument per field. It only assigns them and calls nothing on any argument.
 */
package com.jaldavex.androidsportmodule.core;

import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.core.error.AppErrorManager;
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior;
import com.jaldavex.androidsportmodule.features.garririo.realitycheck.RealityCheckViewModel;
import com.jaldavex.androidusermodule.android.message.TransientAppMessageHandler;
import com.jaldavex.sdk.navigation.LockManager;
import com.jaldavex.user.SessionManager;

import app.common.login.LoginManager;
import app.common.login.navigation.LoginNavigator;
import app.common.sport.navigation.Navigator;

/**
 * Fills the injected members of the legacy sport screens' base activity; the app component's
 * inject method of each such screen calls it before the screen's own members.
 */
public final class JaldavexSportActivityInjector {

  /**
   * The class has only a static method, and the private constructor keeps it from being
   * instantiated.
   */
  private JaldavexSportActivityInjector() {
  }

  /**
   * Arguments are stored as passed, nulls included. Each assignment is independent of the others,
   * so their order does not matter.
   */
  public static void injectMembers(JaldavexSportActivity instance, Navigator navigator,
      TransientAppMessageHandler transientAppMessageHandler, AppErrorManager appErrorManager,
      RegulationBehavior regulationBehavior, AnalyticsManager analyticsManager,
      SportActivityViewModel sportViewModel, RealityCheckViewModel realityCheckViewModel,
      LockManager lockManager, LoginManager loginManager, LoginNavigator loginNavigator,
      SessionManager userManager) {
    instance.mNavigator = navigator;
    instance.mTransientAppMessageHandler = transientAppMessageHandler;
    // The error manager is stored in the field named mAppManager.
    instance.mAppManager = appErrorManager;
    instance.mRegulationBehavior = regulationBehavior;
    instance.mAnalyticsManager = analyticsManager;
    // The sport view model is stored in mJaldavexSportViewModel.
    instance.mJaldavexSportViewModel = sportViewModel;
    instance.mRealityCheckViewModel = realityCheckViewModel;
    instance.mLockManager = lockManager;
    instance.mLoginManager = loginManager;
    instance.mLoginNavigator = loginNavigator;
    // The SessionManager argument is stored in mUserManager.
    instance.mUserManager = userManager;
  }
}
