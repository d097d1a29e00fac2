package reg.jaldavex.sport.di;

import build.constants.AppBuildConstants;
import build.constants.AppRegulation;
import inject.Preconditions;
import inject.Provider;
import provision.ValueProvider;
import app.rox.RoxConfig;
import rox.config.RoxBuildConfig;

/**
 * Combines the regulation, the build constants and the RoxBuildConfig into a RoxConfig through
 * AppModule.provideRoxConfig.
 */
public final class ResultProvider implements Provider<RoxConfig> {
  private final ValueProvider<AppRegulation> regulationProvider;

  private final ValueProvider<AppBuildConstants> buildConstantsProvider;

  private final ValueProvider<RoxBuildConfig> roxBuildConfigProvider;

  public ResultProvider(ValueProvider<AppRegulation> regulationProvider,
      ValueProvider<AppBuildConstants> buildConstantsProvider,
      ValueProvider<RoxBuildConfig> roxBuildConfigProvider) {
    this.regulationProvider = regulationProvider;
    this.buildConstantsProvider = buildConstantsProvider;
    this.roxBuildConfigProvider = roxBuildConfigProvider;
  }

  public static ResultProvider create(ValueProvider<AppRegulation> regulationProvider,
      ValueProvider<AppBuildConstants> buildConstantsProvider,
      ValueProvider<RoxBuildConfig> roxBuildConfigProvider) {
    return new ResultProvider(regulationProvider, buildConstantsProvider, roxBuildConfigProvider);
  }

  public static RoxConfig provideResult(AppRegulation regulation, AppBuildConstants buildConstants,
      RoxBuildConfig roxBuildConfig) {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideRoxConfig(regulation, buildConstants, roxBuildConfig));
  }

  @Override
  public RoxConfig get() {
    // Java evaluates these arguments left to right, so the regulation is fetched first. All three
    // are fetched again on every get(), and none is cached.
    return provideResult(regulationProvider.get(), buildConstantsProvider.get(),
        roxBuildConfigProvider.get());
  }
}
