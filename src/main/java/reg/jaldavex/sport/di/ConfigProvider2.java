package reg.jaldavex.sport.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import rox.config.RoxBuildConfig;

public final class ConfigProvider2 implements Provider<RoxBuildConfig> {
  public static ConfigProvider2 getInstance() {
    return ConfigProvider2.SingletonHolder.getInstance();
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
    private static final ConfigProvider2 INSTANCE = new ConfigProvider2();

    static ConfigProvider2 getInstance() {
      return INSTANCE;
    }
  }
}
