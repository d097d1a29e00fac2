/*
 * String binding from the static AppModule.getGoogleApiKey(), read on each get() and null-checked
 * before Dagger hands it on.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProxyUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProxyUrlProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.getGoogleApiKey());
  }

  /**
   * Created once, on the first create(); class initialisation makes this thread-safe.
   */
  private abstract static class InstanceHolder {
    private static final ProxyUrlProvider INSTANCE = new ProxyUrlProvider();

    static ProxyUrlProvider instance() {
      return INSTANCE;
    }
  }
}
