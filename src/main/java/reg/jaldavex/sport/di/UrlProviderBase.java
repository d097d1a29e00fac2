package reg.jaldavex.sport.di;

import reg.jaldavex.sport.di.Factory;
import dagger.internal.Preconditions;

public abstract class UrlProviderBase implements Factory<String> {
  /**
   * This class is abstract with no get(). It returns getWidgetUrl(), the widget path, not the bare
   * widget host.
   */
  public static String getProxyUrl() {
    return Preconditions.c(ApiUrls.getWidgetUrl());
  }
}
