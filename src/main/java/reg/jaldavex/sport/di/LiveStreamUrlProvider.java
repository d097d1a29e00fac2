/*
 * Provides ApiUrls.getLiveStreamUrl(). With stub.server set, this endpoint too is replaced by the
 * override base URL.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStreamUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveStreamUrlProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApiUrls.getLiveStreamUrl());
  }

  /**
   * Single factory instance, created on demand.
   */
  private abstract static class InstanceHolder {
    private static final LiveStreamUrlProvider INSTANCE = new LiveStreamUrlProvider();

    static LiveStreamUrlProvider instance() {
      return INSTANCE;
    }
  }
}
