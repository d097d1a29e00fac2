/*
 * Provides the String from AppModule.getTurfUrl(), which is called statically and not through
 * AppModule.INSTANCE. A null result throws a NullPointerException.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NameProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.getTurfUrl());
  }

  /**
   * Lazily created shared instance.
   */
  private abstract static class InstanceHolder {
    private static final NameProvider INSTANCE = new NameProvider();

    static NameProvider instance() {
      return INSTANCE;
    }
  }
}
