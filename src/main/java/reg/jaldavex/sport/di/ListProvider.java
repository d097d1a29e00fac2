/*
 * Supplies the raw List from AppModule.INSTANCE.getRequiredConsents for the current AppRegulation.
 * The list is fetched again on each get() and null-checked, and its element type is not declared
 * here.
 */
package reg.jaldavex.sport.di;

import build.constants.AppRegulation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

public final class ListProvider implements Factory<List> {
  private final Provider<AppRegulation> appRegulationProvider;

  public ListProvider(Provider<AppRegulation> appRegulationProvider) {
    this.appRegulationProvider = appRegulationProvider;
  }

  @Override
  public List get() {
    return provide(appRegulationProvider.get());
  }

  public static ListProvider create(Provider<AppRegulation> appRegulationProvider) {
    return new ListProvider(appRegulationProvider);
  }

  /**
   * A null list from AppModule raises a NullPointerException here, while an empty list passes
   * through.
   */
  public static List provide(AppRegulation appRegulation) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getRequiredConsents(appRegulation));
  }
}
