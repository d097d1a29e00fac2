/*
 * Builds the StakesProvider binding from two inputs, an AppRegulation and a
 * BetStakeLimitsProvider, and passes both to AppModule.INSTANCE.provideStakesManager. The factory
 * holds only the two providers and reads both again on every get(). Nothing is resolved when the
 * factory is constructed.
 */
package reg.jaldavex.sport.di;

import build.constants.AppRegulation;
import com.jaldavex.galsavex.domain.BetStakeLimitsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.obnetro.StakesProvider;

public final class GalsaVexProvider implements Factory<StakesProvider> {
  private final Provider<AppRegulation> appRegulationProvider;

  private final Provider<BetStakeLimitsProvider> stakeLimitsProvider;

  public GalsaVexProvider(
      Provider<AppRegulation> appRegulationProvider,
      Provider<BetStakeLimitsProvider> stakeLimitsProvider) {
    this.appRegulationProvider = appRegulationProvider;
    this.stakeLimitsProvider = stakeLimitsProvider;
  }

  /**
   * Arguments are evaluated left to right: the regulation provider is asked first, then the stake
   * limits provider.
   */
  @Override
  public StakesProvider get() {
    return provide(appRegulationProvider.get(), stakeLimitsProvider.get());
  }

  public static GalsaVexProvider create(
      Provider<AppRegulation> appRegulationProvider,
      Provider<BetStakeLimitsProvider> stakeLimitsProvider) {
    return new GalsaVexProvider(appRegulationProvider, stakeLimitsProvider);
  }

  /**
   * Throws a NullPointerException if provideStakesManager returns null.
   */
  public static StakesProvider provide(
      AppRegulation appRegulation, BetStakeLimitsProvider stakeLimitsProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStakesManager(appRegulation, stakeLimitsProvider));
  }
}
