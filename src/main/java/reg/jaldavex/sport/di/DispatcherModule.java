package reg.jaldavex.sport.di;

public final class DispatcherModule {
  public static final DispatcherModule INSTANCE = new DispatcherModule();

  private DispatcherModule() {
  }

  /**
   * The getters delegate on each call and store nothing, and the private constructor keeps
   * INSTANCE the only object.
   */
  public final kotlinx.coroutines.k0_2 getIo() {
    return kotlinx.coroutines.c1_2.a();
  }

  public final kotlinx.coroutines.k0_2 getDefault() {
    return kotlinx.coroutines.c1_2.b();
  }

  public final kotlinx.coroutines.k0_2 getMain() {
    return kotlinx.coroutines.c1_2.c();
  }
}
