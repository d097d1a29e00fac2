/*
 * Provides ApiUrls.getWidgetHostUrl(), not getWidgetUrl(). The latter, which adds a widget path,
 * is what UrlProviderBase.getProxyUrl() returns.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WidgetUrlProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApiUrls.getWidgetHostUrl());
  }

  /**
   * Lazily created shared instance.
   */
  private abstract static class InstanceHolder {
    private static final WidgetUrlProvider INSTANCE = new WidgetUrlProvider();

    static WidgetUrlProvider instance() {
      return INSTANCE;
    }
  }
}
