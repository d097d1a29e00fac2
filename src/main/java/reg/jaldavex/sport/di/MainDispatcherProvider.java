package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainDispatcherProvider implements Factory<kotlinx.coroutines.k0_2> {
  @Override
  public kotlinx.coroutines.k0_2 get() {
    return provide();
  }

  public static MainDispatcherProvider create() {
    return InstanceHolder.instance();
  }

  /**
   * Returns the dispatcher from DispatcherModule.INSTANCE.getIo(). Each dispatcher factory here
   * delegates to exactly one DispatcherModule getter.
   */
  public static kotlinx.coroutines.k0_2 provide() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.getIo());
  }

  private abstract static class InstanceHolder {
    private static final MainDispatcherProvider INSTANCE = new MainDispatcherProvider();

    static MainDispatcherProvider instance() {
      return INSTANCE;
    }
  }
}
