/*
 * Produces the RoxConfig that AppModule.INSTANCE.provideRoxConfig builds from an AppRegulation,
 * AppBuildConstants and RoxBuildConfig. Each get() fetches all three inputs from their providers,
 * in that order, and then runs the module method; a null config makes checkNotNull throw
 * NullPointerException.
 */
package reg.jaldavex.sport.di;

import build.constants.AppBuildConstants;
import build.constants.AppRegulation;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.rox.RoxConfig;
import rox.config.RoxBuildConfig;

public final class ResultProvider implements Provider<RoxConfig> {
  private final Provider<AppRegulation> regulationProvider;

  private final Provider<AppBuildConstants> buildConstantsProvider;

  private final Provider<RoxBuildConfig> roxBuildConfigProvider;

  public ResultProvider(Provider<AppRegulation> regulationProvider,
      Provider<AppBuildConstants> buildConstantsProvider,
      Provider<RoxBuildConfig> roxBuildConfigProvider) {
    this.regulationProvider = regulationProvider;
    this.buildConstantsProvider = buildConstantsProvider;
    this.roxBuildConfigProvider = roxBuildConfigProvider;
  }

  public static ResultProvider create(Provider<AppRegulation> regulationProvider,
      Provider<AppBuildConstants> buildConstantsProvider,
      Provider<RoxBuildConfig> roxBuildConfigProvider) {
    return new ResultProvider(regulationProvider, buildConstantsProvider, roxBuildConfigProvider);
  }

  /**
   * Static entry used when the three inputs are already at hand; it applies the same null check as
   * get().
   */
  public static RoxConfig provideResult(AppRegulation regulation, AppBuildConstants buildConstants,
      RoxBuildConfig roxBuildConfig) {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideRoxConfig(regulation, buildConstants, roxBuildConfig));
  }

  @Override
  public RoxConfig get() {
    // Arguments are evaluated left to right, so if an earlier provider throws, the later ones are
    // never asked.
    return provideResult(regulationProvider.get(), buildConstantsProvider.get(),
        roxBuildConfigProvider.get());
  }
}
