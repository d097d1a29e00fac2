package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GordonHostProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GordonHostProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HostNames.getGordonHost());
  }

  /**
   * Single shared instance, built lazily.
   */
  private abstract static class InstanceHolder {
    private static final GordonHostProvider INSTANCE = new GordonHostProvider();

    static GordonHostProvider instance() {
      return INSTANCE;
    }
  }
}
