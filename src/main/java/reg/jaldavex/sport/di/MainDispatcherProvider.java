/*
 * Factory for the Main coroutine dispatcher, obtained through DispatcherModule.INSTANCE.getMain().
 * Dispatchers.Main needs a main-thread dispatcher implementation such as
 * kotlinx-coroutines-android on the classpath, or using it fails.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainDispatcherProvider implements Factory<kotlinx.coroutines.CoroutineDispatcher> {
  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return provide();
  }

  public static MainDispatcherProvider create() {
    return InstanceHolder.instance();
  }

  /**
   * Returns the dispatcher from DispatcherModule.INSTANCE.getMain(). Each dispatcher factory here
   * delegates to exactly one DispatcherModule getter.
   */
  public static kotlinx.coroutines.CoroutineDispatcher provide() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.getMain());
  }

  /**
   * One instance per process, built on the first create().
   */
  private abstract static class InstanceHolder {
    private static final MainDispatcherProvider INSTANCE = new MainDispatcherProvider();

    static MainDispatcherProvider instance() {
      return INSTANCE;
    }
  }
}
