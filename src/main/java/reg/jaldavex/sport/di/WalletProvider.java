/*
 * Dagger factory for AppUniverse, taken from AppModule.INSTANCE.getAppVariant() on each get() and
 * rejected with a NullPointerException if null.
 */
package reg.jaldavex.sport.di;

import build.constants.AppUniverse;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletProvider implements Factory<AppUniverse> {
  @Override
  public AppUniverse get() {
    return provide();
  }

  public static WalletProvider create() {
    return InstanceHolder.instance();
  }

  public static AppUniverse provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAppVariant());
  }

  /**
   * One stateless instance, built the first time create() runs.
   */
  private abstract static class InstanceHolder {
    private static final WalletProvider INSTANCE = new WalletProvider();

    static WalletProvider instance() {
      return INSTANCE;
    }
  }
}
