/*
 * Provides the AppEnvironment returned by AppModule.INSTANCE.getAppType(). get() and provide()
 * share one path, so callers can use the static provide() without a factory object.
 */
package reg.jaldavex.sport.di;

import build.constants.AppEnvironment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogProvider implements Factory<AppEnvironment> {
  @Override
  public AppEnvironment get() {
    return provide();
  }

  public static CatalogProvider create() {
    return InstanceHolder.instance();
  }

  public static AppEnvironment provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAppType());
  }

  /**
   * Initialised on first access; class initialisation makes this single instance thread-safe.
   */
  private abstract static class InstanceHolder {
    private static final CatalogProvider INSTANCE = new CatalogProvider();

    static CatalogProvider instance() {
      return INSTANCE;
    }
  }
}
