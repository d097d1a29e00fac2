/*
 * Supplies the AppsFlyerLib returned by TrackingModule, throwing NullPointerException via
 * checkNotNull if it is null; get() does no caching, so every call asks the module again.
 */
package reg.jaldavex.sport.di;

import com.appsflyer.AppsFlyerLib;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppsFlyerProvider implements Provider<AppsFlyerLib> {
  public static AppsFlyerProvider getInstance() {
    return AppsFlyerProvider.SingletonHolder.getInstance();
  }

  public static AppsFlyerLib provideAppsFlyerLib() {
    return Preconditions.checkNotNull(TrackingModule.INSTANCE.provideAppsFlyerLib());
  }

  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyerLib();
  }

  /**
   * The JVM builds INSTANCE only when getInstance first touches this holder, so creation is lazy
   * and thread-safe.
   */
  private static abstract class SingletonHolder {
    private static final AppsFlyerProvider INSTANCE = new AppsFlyerProvider();

    static AppsFlyerProvider getInstance() {
      return INSTANCE;
    }
  }
}
