/*
 * Supplies the String from AppModule.INSTANCE.getOneLinkUrl(), null-checked, with no caching in
 * the factory; get() simply delegates to the static provide().
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TokenProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getOneLinkUrl());
  }

  /**
   * Single instance, created on the first create().
   */
  private abstract static class InstanceHolder {
    private static final TokenProvider INSTANCE = new TokenProvider();

    static TokenProvider instance() {
      return INSTANCE;
    }
  }
}
