/*
 * Assembles a MeldaLioManager from shared preferences, a list-updater provider, an app lifecycle
 * observer and a network manager. create() or the constructor captures the four javax providers.
 * get() resolves each one and forwards the results to newInstance, which calls the MeldaLioManager
 * constructor in the same parameter order. The updater dependency passes through two layers of
 * Provider: the injected javax.inject.Provider is resolved here, and the resulting
 * MeldaLioListUpdater.Provider object is what the manager receives.
 */
package com.jaldavex.androidusermodule.domain.meldalio;

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver;

import app.common.sdk.network.NetworkManager;
import app.common.utils.preferences.AppSharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for MeldaLioManager with four dependencies, each fetched from its provider
 * whenever get() runs.
 */
public final class MeldaLioManager_Factory implements Factory<MeldaLioManager> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A javax.inject.Provider that yields a MeldaLioListUpdater.Provider; the two Provider types
   * are distinct.
   */
  private final Provider<MeldaLioListUpdater.Provider> meldaLioUpdaterProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public MeldaLioManager_Factory(Provider<AppSharedPreferences> preferencesProvider,
      Provider<MeldaLioListUpdater.Provider> meldaLioUpdaterProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.meldaLioUpdaterProvider = meldaLioUpdaterProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public MeldaLioManager get() {
    // The providers are resolved left to right in constructor order. If any provider throws, no
    // manager is built and the exception reaches the caller.
    return newInstance(preferencesProvider.get(), meldaLioUpdaterProvider.get(),
        appLifecycleObserverProvider.get(), networkManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static MeldaLioManager_Factory create(Provider<AppSharedPreferences> preferencesProvider,
      Provider<MeldaLioListUpdater.Provider> meldaLioUpdaterProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new MeldaLioManager_Factory(preferencesProvider, meldaLioUpdaterProvider, appLifecycleObserverProvider, networkManagerProvider);
  }

  /**
   * meldaLioUpdaterProvider here is the resolved MeldaLioListUpdater.Provider instance, not
   * the javax provider held by the factory.
   */
  public static MeldaLioManager newInstance(AppSharedPreferences preferences,
      MeldaLioListUpdater.Provider meldaLioUpdaterProvider,
      AppLifecycleObserver appLifecycleObserver, NetworkManager networkManager) {
    return new MeldaLioManager(preferences, meldaLioUpdaterProvider, appLifecycleObserver, networkManager);
  }
}
