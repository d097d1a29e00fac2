/*
 * Returns the EventLock produced by the static AppModule.provideMissionUiConfig, null-checked with
 * checkNotNull; get() repeats that call each time rather than storing the value.
 */
package reg.jaldavex.sport.di;

import app.dialog.EventLock;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceProvider implements Provider<EventLock> {
  public static ServiceProvider getInstance() {
    return ServiceProvider.SingletonHolder.getInstance();
  }

  public static EventLock provideService() {
    return Preconditions.checkNotNull(AppModule.provideMissionUiConfig());
  }

  @Override
  public EventLock get() {
    return provideService();
  }

  /**
   * One shared ServiceProvider, made when getInstance is first called.
   */
  private static abstract class SingletonHolder {
    private static final ServiceProvider INSTANCE = new ServiceProvider();

    static ServiceProvider getInstance() {
      return INSTANCE;
    }
  }
}
