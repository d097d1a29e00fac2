/*
 * Supplies ApiUrls.getHealthUrl(). When the stub.server property is set, this is the same override
 * URL as every other overridable ApiUrls endpoint; otherwise it is a fixed host.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HealthUrlProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApiUrls.getHealthUrl());
  }

  /**
   * Lazy singleton, created on the first create().
   */
  private abstract static class InstanceHolder {
    private static final HealthUrlProvider INSTANCE = new HealthUrlProvider();

    static HealthUrlProvider instance() {
      return INSTANCE;
    }
  }
}
