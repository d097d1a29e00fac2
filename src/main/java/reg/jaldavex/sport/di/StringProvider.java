/*
 * String binding read from the static AppModule.getLocaleTag() on each request; a null tag raises
 * a NullPointerException through checkNotNullFromProvides.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StringProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.getLocaleTag());
  }

  /**
   * Lazily built singleton factory.
   */
  private abstract static class InstanceHolder {
    private static final StringProvider INSTANCE = new StringProvider();

    static StringProvider instance() {
      return INSTANCE;
    }
  }
}
