/*
 * Supplies ApiUrls.getWebUrl(), which is the stub.server override when that property is set.
 * Without the override, getWidgetHostUrl returns the same fixed string.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebUrlProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApiUrls.getWebUrl());
  }

  /**
   * Created on the first create() and reused after that.
   */
  private abstract static class InstanceHolder {
    private static final WebUrlProvider INSTANCE = new WebUrlProvider();

    static WebUrlProvider instance() {
      return INSTANCE;
    }
  }
}
