/*
 * Abstract; its static getProxyUrl() returns ApiUrls.getWidgetUrl() after a null check.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UrlProviderBase implements Factory<String> {
  public static String getProxyUrl() {
    return Preconditions.checkNotNullFromProvides(ApiUrls.getWidgetUrl());
  }
}
