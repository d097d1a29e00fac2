/*
 * Singleton that hands out the kotlinx IO, Default and Main dispatchers. IoDispatcherProvider,
 * DefaultDispatcherProvider and MainDispatcherProvider each read one of its getters through
 * INSTANCE.
 */
package reg.jaldavex.sport.di;

public final class DispatcherModule {
  public static final DispatcherModule INSTANCE = new DispatcherModule();

  /**
   * Private, so INSTANCE is the only instance.
   */
  private DispatcherModule() {
  }

  public final kotlinx.coroutines.CoroutineDispatcher getIo() {
    return kotlinx.coroutines.Dispatchers.getIO();
  }

  public final kotlinx.coroutines.CoroutineDispatcher getDefault() {
    return kotlinx.coroutines.Dispatchers.getDefault();
  }

  public final kotlinx.coroutines.CoroutineDispatcher getMain() {
    return kotlinx.coroutines.Dispatchers.getMain();
  }
}
