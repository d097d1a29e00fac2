/*
 * Supplies BackOfficeConstants from the static AppModule.provideSdkConfig(). get() and the static
 * provide() take the same path, and a null result raises a NullPointerException.
 */
package reg.jaldavex.sport.di;

import config.BackOfficeConstants;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReminderProvider implements Factory<BackOfficeConstants> {
  @Override
  public BackOfficeConstants get() {
    return provide();
  }

  public static ReminderProvider create() {
    return InstanceHolder.instance();
  }

  public static BackOfficeConstants provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSdkConfig());
  }

  /**
   * Holder idiom that gives a single stateless instance.
   */
  private abstract static class InstanceHolder {
    private static final ReminderProvider INSTANCE = new ReminderProvider();

    static ReminderProvider instance() {
      return INSTANCE;
    }
  }
}
