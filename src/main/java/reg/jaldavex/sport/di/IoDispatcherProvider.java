/*
 * Dagger factory for the IO coroutine dispatcher, kotlinx Dispatchers.IO reached through
 * DispatcherModule. One stateless instance serves all requests, in the same shape as the Default
 * and Main dispatcher factories.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoDispatcherProvider implements Factory<kotlinx.coroutines.CoroutineDispatcher> {
  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return provide();
  }

  public static IoDispatcherProvider create() {
    return InstanceHolder.instance();
  }

  /**
   * Delegates to DispatcherModule.INSTANCE.getIo(). The dispatcher is not stored here, so
   * every get() calls through again.
   */
  public static kotlinx.coroutines.CoroutineDispatcher provide() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.getIo());
  }

  /**
   * The holder class is loaded, and INSTANCE built, only when create() first runs; JVM class
   * initialisation makes that thread-safe.
   */
  private abstract static class InstanceHolder {
    private static final IoDispatcherProvider INSTANCE = new IoDispatcherProvider();

    static IoDispatcherProvider instance() {
      return INSTANCE;
    }
  }
}
