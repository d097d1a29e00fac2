/*
 * Maps the AppRegulation to an int through AppModule.INSTANCE.getRegulationTier and asks the
 * regulation provider again on each get(). create() returns a new factory every time.
 */
package reg.jaldavex.sport.di;

import build.constants.AppRegulation;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntegerProvider implements Factory<Integer> {
  private final Provider<AppRegulation> appRegulationProvider;

  public IntegerProvider(Provider<AppRegulation> appRegulationProvider) {
    this.appRegulationProvider = appRegulationProvider;
  }

  @Override
  public Integer get() {
    return provide(appRegulationProvider.get());
  }

  public static IntegerProvider create(Provider<AppRegulation> appRegulationProvider) {
    return new IntegerProvider(appRegulationProvider);
  }

  /**
   * A primitive result needs no null check; get() autoboxes it.
   */
  public static int provide(AppRegulation appRegulation) {
    return AppModule.INSTANCE.getRegulationTier(appRegulation);
  }
}
