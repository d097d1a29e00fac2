package reg.jaldavex.sport.di;

import build.constants.AppRegulation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Source of an AppRegulation. IntegerProvider, FlagProvider, ListProvider and GalsaVexProvider
 * each take an AppRegulation provider and read it on every get().
 */
public final class SessionProvider implements Factory<AppRegulation> {
  @Override
  public AppRegulation get() {
    return provide();
  }

  public static SessionProvider create() {
    return InstanceHolder.instance();
  }

  public static AppRegulation provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAppRegulation());
  }

  private abstract static class InstanceHolder {
    private static final SessionProvider INSTANCE = new SessionProvider();

    static SessionProvider instance() {
      return INSTANCE;
    }
  }
}
