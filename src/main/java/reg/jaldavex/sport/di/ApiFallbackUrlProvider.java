/*
 * Supplies ApiUrls.getFallbackApiUrl() as a String binding. With stub.server set it returns the
 * same override as the main API URL, so both bindings then point at one server.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiFallbackUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApiFallbackUrlProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApiUrls.getFallbackApiUrl());
  }

  /**
   * Holder class that defers creating the single instance until the first create().
   */
  private abstract static class InstanceHolder {
    private static final ApiFallbackUrlProvider INSTANCE = new ApiFallbackUrlProvider();

    static ApiFallbackUrlProvider instance() {
      return INSTANCE;
    }
  }
}
