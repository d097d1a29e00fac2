/*
 * Dagger Factory for PlaceBetManager that holds five providers and, on each get, pulls one
 * instance from each to pass to the manager's constructor. create wraps the providers into a
 * factory, and newInstance builds a manager from dependencies that are already resolved. Nothing
 * is cached here, so every get call constructs a new PlaceBetManager with whatever instances the
 * providers return at that moment.
 */
package com.jaldavex.androidsportmodule.domain.placebet;

import shared.core.domain.mission.MissionManager;
import shared.core.rating.RatingAppPreferences;
import app.common.utils.preferences.AppSharedPreferences;
import shared.core.inapp.InAppCommunicationManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlaceBetManager_Factory implements Factory<PlaceBetManager> {
  /**
   * Providers are only stored here and resolved inside get, so building the factory does not
   * create any of the five dependencies.
   */
  private final Provider<PlaceBetApiClient> placeBetApiClientProvider;

  private final Provider<InAppCommunicationManager> inAppCommunicationManagerProvider;

  private final Provider<MissionManager> missionManagerProvider;

  private final Provider<AppSharedPreferences> jaldavexSharedPreferencesProvider;

  private final Provider<RatingAppPreferences> ratingAppPreferencesProvider;

  public PlaceBetManager_Factory(
      Provider<PlaceBetApiClient> placeBetApiClientProvider,
      Provider<InAppCommunicationManager> inAppCommunicationManagerProvider,
      Provider<MissionManager> missionManagerProvider,
      Provider<AppSharedPreferences> jaldavexSharedPreferencesProvider,
      Provider<RatingAppPreferences> ratingAppPreferencesProvider) {
    // Each provider is kept in its own field, because get must call all five in the order the
    // manager's constructor expects.
    this.placeBetApiClientProvider = placeBetApiClientProvider;
    this.inAppCommunicationManagerProvider = inAppCommunicationManagerProvider;
    this.missionManagerProvider = missionManagerProvider;
    this.jaldavexSharedPreferencesProvider = jaldavexSharedPreferencesProvider;
    this.ratingAppPreferencesProvider = ratingAppPreferencesProvider;
  }

  @Override
  public PlaceBetManager get() {
    // The provider calls run left to right, so dependencies are requested in the same order as the
    // constructor parameters they fill.
    return newInstance(
        placeBetApiClientProvider.get(),
        inAppCommunicationManagerProvider.get(),
        missionManagerProvider.get(),
        jaldavexSharedPreferencesProvider.get(),
        ratingAppPreferencesProvider.get());
  }

  /**
   * Static entry point that only wraps the five providers; no dependency is resolved until get is
   * called on the returned factory.
   */
  public static PlaceBetManager_Factory create(
      Provider<PlaceBetApiClient> placeBetApiClientProvider,
      Provider<InAppCommunicationManager> inAppCommunicationManagerProvider,
      Provider<MissionManager> missionManagerProvider,
      Provider<AppSharedPreferences> jaldavexSharedPreferencesProvider,
      Provider<RatingAppPreferences> ratingAppPreferencesProvider) {
    return new PlaceBetManager_Factory(
        placeBetApiClientProvider,
        inAppCommunicationManagerProvider,
        missionManagerProvider,
        jaldavexSharedPreferencesProvider,
        ratingAppPreferencesProvider);
  }

  /**
   * Called by get once the providers are resolved; code holding the five dependencies directly can
   * use it to skip the providers entirely.
   */
  public static PlaceBetManager newInstance(
      PlaceBetApiClient placeBetApiClient,
      InAppCommunicationManager inAppCommunicationManager,
      MissionManager missionManager,
      AppSharedPreferences jaldavexSharedPreferences,
      RatingAppPreferences ratingAppPreferences) {
    return new PlaceBetManager(
        placeBetApiClient,
        inAppCommunicationManager,
        missionManager,
        jaldavexSharedPreferences,
        ratingAppPreferences);
  }
}
