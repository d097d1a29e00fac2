/*
 * String binding taken from AppModule.INSTANCE.getTurfAppId() on every get().
 * checkNotNullFromProvides turns a null result into an immediate NullPointerException.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocaleProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getTurfAppId());
  }

  /**
   * The holder defers creating the one instance until create() runs.
   */
  private abstract static class InstanceHolder {
    private static final LocaleProvider INSTANCE = new LocaleProvider();

    static LocaleProvider instance() {
      return INSTANCE;
    }
  }
}
