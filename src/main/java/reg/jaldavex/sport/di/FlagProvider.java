/*
 * Derives a Boolean from the current AppRegulation through AppModule.INSTANCE.isFrenchRegulation.
 * Unlike the singleton factories, each create() builds a new factory bound to its regulation
 * provider.
 */
package reg.jaldavex.sport.di;

import build.constants.AppRegulation;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlagProvider implements Factory<Boolean> {
  private final Provider<AppRegulation> appRegulationProvider;

  public FlagProvider(Provider<AppRegulation> appRegulationProvider) {
    this.appRegulationProvider = appRegulationProvider;
  }

  @Override
  public Boolean get() {
    return provide(appRegulationProvider.get());
  }

  public static FlagProvider create(Provider<AppRegulation> appRegulationProvider) {
    return new FlagProvider(appRegulationProvider);
  }

  /**
   * Returns a primitive, so there is no null check; get() boxes the result to a Boolean.
   */
  public static boolean provide(AppRegulation appRegulation) {
    return AppModule.INSTANCE.isFrenchRegulation(appRegulation);
  }
}
