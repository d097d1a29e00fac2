/*
 * Exposes the FirebaseCrashlytics from AppModule.INSTANCE.provideCrashlytics as a provider; the
 * static provideCrashlytics can be called directly, and get() delegates to it, so both paths throw
 * NullPointerException if the module yields null.
 */
package reg.jaldavex.sport.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CrashlyticsProvider implements Provider<FirebaseCrashlytics> {
  public static CrashlyticsProvider getInstance() {
    return CrashlyticsProvider.SingletonHolder.getInstance();
  }

  public static FirebaseCrashlytics provideCrashlytics() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideCrashlytics());
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics();
  }

  /**
   * The holder keeps one shared provider, created when getInstance first runs.
   */
  private static abstract class SingletonHolder {
    private static final CrashlyticsProvider INSTANCE = new CrashlyticsProvider();

    static CrashlyticsProvider getInstance() {
      return INSTANCE;
    }
  }
}
