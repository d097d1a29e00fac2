package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultDispatcherProvider implements Factory<kotlinx.coroutines.CoroutineDispatcher> {
  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return provide();
  }

  public static DefaultDispatcherProvider create() {
    return InstanceHolder.instance();
  }

  /**
   * Delegates to DispatcherModule.INSTANCE.getDefault() on every call. Nothing is cached here, and
   * one shared factory instance serves all callers.
   */
  public static kotlinx.coroutines.CoroutineDispatcher provide() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.getDefault());
  }

  private abstract static class InstanceHolder {
    private static final DefaultDispatcherProvider INSTANCE = new DefaultDispatcherProvider();

    static DefaultDispatcherProvider instance() {
      return INSTANCE;
    }
  }
}
