/*
 * Dagger factory for PushConfig: get() and the static provide() both return
 * AppModule.INSTANCE.provideTokenConfig(), and a null result fails at once with a
 * NullPointerException.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pushconfig.PushConfig;

public final class AnalyticsProvider implements Factory<PushConfig> {
  @Override
  public PushConfig get() {
    return provide();
  }

  public static AnalyticsProvider create() {
    return InstanceHolder.instance();
  }

  public static PushConfig provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenConfig());
  }

  /**
   * Lazy holder: the JVM builds INSTANCE on the first create() call only, so every caller shares
   * one factory.
   */
  private abstract static class InstanceHolder {
    private static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    static AnalyticsProvider instance() {
      return INSTANCE;
    }
  }
}
