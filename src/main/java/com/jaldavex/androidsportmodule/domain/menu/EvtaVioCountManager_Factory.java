/*
 * Wires EvtaVioCountManager into Dagger's graph from session, bet placement, app lifecycle,
 * MeldaLio, mission and count-API dependencies. create simply forwards to the constructor, which
 * stores the providers; get() later resolves them left to right and routes the results through
 * newInstance, the single place that calls the EvtaVioCountManager constructor.
 */
package com.jaldavex.androidsportmodule.domain.menu;

import com.jaldavex.androidsportmodule.domain.placebet.PlaceBetManager;
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager;
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver;

import shared.core.domain.mission.MissionManager;
import com.jaldavex.user.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies EvtaVioCountManager with six collaborators. The providers are only read inside get(), so
 * building the factory resolves none of them.
 */
public final class EvtaVioCountManager_Factory implements Factory<EvtaVioCountManager> {
  /**
   * Holds a SessionManager provider; its value becomes the first constructor argument, named
   * userManager in newInstance.
   */
  private final Provider<SessionManager> userManagerProvider;

  private final Provider<PlaceBetManager> placeBetManagerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<MeldaLioManager> meldaLioManagerProvider;

  private final Provider<MissionManager> missionManagerProvider;

  /**
   * Its value goes last in the constructor call.
   */
  private final Provider<EvtaVioCountApiClient> evtaVioCountApiClientProvider;

  public EvtaVioCountManager_Factory(Provider<SessionManager> userManagerProvider,
      Provider<PlaceBetManager> placeBetManagerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<MeldaLioManager> meldaLioManagerProvider,
      Provider<MissionManager> missionManagerProvider,
      Provider<EvtaVioCountApiClient> evtaVioCountApiClientProvider) {
    this.userManagerProvider = userManagerProvider;
    this.placeBetManagerProvider = placeBetManagerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.meldaLioManagerProvider = meldaLioManagerProvider;
    this.missionManagerProvider = missionManagerProvider;
    this.evtaVioCountApiClientProvider = evtaVioCountApiClientProvider;
  }

  @Override
  public EvtaVioCountManager get() {
    // Providers are resolved in the written order, session first and API client last; if one get()
    // throws, the values already resolved are dropped and no manager is built. Each call builds a
    // new manager, since this factory caches nothing.
    return newInstance(userManagerProvider.get(), placeBetManagerProvider.get(),
        appLifecycleObserverProvider.get(), meldaLioManagerProvider.get(),
        missionManagerProvider.get(), evtaVioCountApiClientProvider.get());
  }

  /**
   * Equivalent to the public constructor; no provider is read here.
   */
  public static EvtaVioCountManager_Factory create(Provider<SessionManager> userManagerProvider,
      Provider<PlaceBetManager> placeBetManagerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<MeldaLioManager> meldaLioManagerProvider,
      Provider<MissionManager> missionManagerProvider,
      Provider<EvtaVioCountApiClient> evtaVioCountApiClientProvider) {
    return new EvtaVioCountManager_Factory(userManagerProvider, placeBetManagerProvider,
        appLifecycleObserverProvider, meldaLioManagerProvider, missionManagerProvider,
        evtaVioCountApiClientProvider);
  }

  /**
   * Arguments must stay in EvtaVioCountManager constructor order, from UserManager first to
   * EvtaVioCountApiClient last. This skips the providers entirely, so the caller owns every
   * instance passed in.
   */
  public static EvtaVioCountManager newInstance(SessionManager userManager,
      PlaceBetManager placeBetManager, AppLifecycleObserver appLifecycleObserver,
      MeldaLioManager meldaLioManager, MissionManager missionManager,
      EvtaVioCountApiClient evtaVioCountApiClient) {
    return new EvtaVioCountManager(userManager, placeBetManager, appLifecycleObserver,
        meldaLioManager, missionManager, evtaVioCountApiClient);
  }
}
