/*
 * String binding from AppModule.INSTANCE.getCountryCode(), fetched on each get();
 * checkNotNullFromProvides throws a NullPointerException if that method returns null.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VersionProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getCountryCode());
  }

  /**
   * The holder class creates the one instance on first use.
   */
  private abstract static class InstanceHolder {
    private static final VersionProvider INSTANCE = new VersionProvider();

    static VersionProvider instance() {
      return INSTANCE;
    }
  }
}
