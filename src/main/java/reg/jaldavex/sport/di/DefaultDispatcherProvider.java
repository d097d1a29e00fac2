package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultDispatcherProvider implements Factory<kotlinx.coroutines.k0_2> {
  @Override
  public kotlinx.coroutines.k0_2 get() {
    return provide();
  }

  public static DefaultDispatcherProvider create() {
    return InstanceHolder.instance();
  }

  /**
   * Delegates to DispatcherModule.INSTANCE.getMain() on every call. Nothing is cached here, and
   * one shared factory instance serves all callers.
   */
  public static kotlinx.coroutines.k0_2 provide() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.getMain());
  }

  private abstract static class InstanceHolder {
    private static final DefaultDispatcherProvider INSTANCE = new DefaultDispatcherProvider();

    static DefaultDispatcherProvider instance() {
      return INSTANCE;
    }
  }
}
