/*
 * Supplies RoxBuildConfig to the dependency graph: get() and the static provideConfig() both ask
 * AppModule for the config, and checkNotNull turns a null result into an immediate exception.
 * getInstance() returns one shared provider, created when the nested holder class is first used.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import rox.config.RoxBuildConfig;

public final class RoxBuildConfigProvider implements Provider<RoxBuildConfig> {
  public static RoxBuildConfigProvider getInstance() {
    return RoxBuildConfigProvider.SingletonHolder.getInstance();
  }

  /**
   * Reads AppModule.INSTANCE on every call. The singleton below shares only this stateless
   * wrapper, not the RoxBuildConfig.
   */
  public static RoxBuildConfig provideConfig() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideRoxBuildConfig());
  }

  @Override
  public RoxBuildConfig get() {
    return provideConfig();
  }

  private static abstract class SingletonHolder {
    private static final RoxBuildConfigProvider INSTANCE = new RoxBuildConfigProvider();

    static RoxBuildConfigProvider getInstance() {
      return INSTANCE;
    }
  }
}
