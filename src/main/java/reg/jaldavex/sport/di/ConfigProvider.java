/*
 * Offers only a static provide() that returns AppModule.INSTANCE.provideAnalyticsConfig() as the
 * ConfigPresenter binding, null-checked; the class is abstract.
 */
package reg.jaldavex.sport.di;

import configuration.ConfigPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigProvider implements Factory<ConfigPresenter> {
  public static ConfigPresenter provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsConfig());
  }
}
