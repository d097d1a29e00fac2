package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoDispatcherProvider implements Factory<kotlinx.coroutines.k0_2> {
  @Override
  public kotlinx.coroutines.k0_2 get() {
    return provide();
  }

  public static IoDispatcherProvider create() {
    return InstanceHolder.instance();
  }

  /**
   * Delegates to DispatcherModule.INSTANCE.getDefault(). The dispatcher is not stored here, so
   * every get() calls through again.
   */
  public static kotlinx.coroutines.k0_2 provide() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.getDefault());
  }

  private abstract static class InstanceHolder {
    private static final IoDispatcherProvider INSTANCE = new IoDispatcherProvider();

    static IoDispatcherProvider instance() {
      return INSTANCE;
    }
  }
}
