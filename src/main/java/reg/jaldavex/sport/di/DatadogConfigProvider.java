/*
 * Supplies the DatadogConfig built by AppModule.INSTANCE.provideAdsConfig(), checked for null on
 * each call. The factory keeps no copy, so every get() asks AppModule again.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.config3.DatadogConfig;

public final class DatadogConfigProvider implements Factory<DatadogConfig> {
  @Override
  public DatadogConfig get() {
    return provide();
  }

  public static DatadogConfigProvider create() {
    return InstanceHolder.instance();
  }

  public static DatadogConfig provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsConfig());
  }

  /**
   * One instance for all callers, made on the first create().
   */
  private abstract static class InstanceHolder {
    private static final DatadogConfigProvider INSTANCE = new DatadogConfigProvider();

    static DatadogConfigProvider instance() {
      return INSTANCE;
    }
  }
}
