/*
 * Dagger factory for AppBuildMode, taken on each get() from AppModule.INSTANCE.getBuildType().
 * Nothing is cached, and a null result throws through checkNotNullFromProvides.
 */
package reg.jaldavex.sport.di;

import build.constants.AppBuildMode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BetProvider implements Factory<AppBuildMode> {
  @Override
  public AppBuildMode get() {
    return provide();
  }

  public static BetProvider create() {
    return InstanceHolder.instance();
  }

  public static AppBuildMode provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getBuildType());
  }

  /**
   * One stateless instance, created when create() is first called.
   */
  private abstract static class InstanceHolder {
    private static final BetProvider INSTANCE = new BetProvider();

    static BetProvider instance() {
      return INSTANCE;
    }
  }
}
