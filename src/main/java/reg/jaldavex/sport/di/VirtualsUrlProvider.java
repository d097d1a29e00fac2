package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VirtualsUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VirtualsUrlProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApiUrls.getVirtualsUrl());
  }

  /**
   * Lazy, single shared instance.
   */
  private abstract static class InstanceHolder {
    private static final VirtualsUrlProvider INSTANCE = new VirtualsUrlProvider();

    static VirtualsUrlProvider instance() {
      return INSTANCE;
    }
  }
}
