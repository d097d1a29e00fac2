/*
 * Gathers three analytics trackers (RoxEventTracker, AppsFlyerTracker, FirebaseTracker) and passes
 * them to TrackingModule.INSTANCE.provideTrackers, which returns a raw Set. Each get() fetches
 * every tracker from its provider before the module call, so the module method runs on every call,
 * and whether the trackers are shared depends on how those providers are bound.
 */
package reg.jaldavex.sport.di;

import analytics.appsflyer2.AppsFlyerTracker;
import app.analytics.RoxEventTracker;
import analytics.firebase.FirebaseTracker;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

public final class TrackersProvider implements Provider<Set> {
  private final Provider<RoxEventTracker> roxEventTrackerProvider;

  private final Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public TrackersProvider(Provider<RoxEventTracker> roxEventTrackerProvider,
      Provider<AppsFlyerTracker> appsFlyerTrackerProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.roxEventTrackerProvider = roxEventTrackerProvider;
    this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static TrackersProvider create(Provider<RoxEventTracker> roxEventTrackerProvider,
      Provider<AppsFlyerTracker> appsFlyerTrackerProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new TrackersProvider(roxEventTrackerProvider, appsFlyerTrackerProvider,
        firebaseTrackerProvider);
  }

  /**
   * The Set is raw, so its element type is not checked at compile time; a null Set makes
   * checkNotNull throw NullPointerException.
   */
  public static Set provideSet(RoxEventTracker roxEventTracker, AppsFlyerTracker appsFlyerTracker,
      FirebaseTracker firebaseTracker) {
    return Preconditions.checkNotNull(
        TrackingModule.INSTANCE.provideTrackers(roxEventTracker, appsFlyerTracker, firebaseTracker));
  }

  @Override
  public Set get() {
    // The providers are queried left to right: Rox, then AppsFlyer, then Firebase.
    return provideSet(roxEventTrackerProvider.get(), appsFlyerTrackerProvider.get(),
        firebaseTrackerProvider.get());
  }
}
