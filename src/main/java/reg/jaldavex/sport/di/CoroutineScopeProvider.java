/*
 * Dagger factory for the CoroutineScope from AppModule.INSTANCE.provideApplicationScope(). The
 * factory calls that method on every get(), so any reuse of one scope comes from that method and
 * not from this factory.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutineScopeProvider implements Factory<kotlinx.coroutines.CoroutineScope> {
  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    return provide();
  }

  public static CoroutineScopeProvider create() {
    return InstanceHolder.instance();
  }

  public static kotlinx.coroutines.CoroutineScope provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationScope());
  }

  /**
   * Holder idiom: INSTANCE is created once, on first use.
   */
  private abstract static class InstanceHolder {
    private static final CoroutineScopeProvider INSTANCE = new CoroutineScopeProvider();

    static CoroutineScopeProvider instance() {
      return INSTANCE;
    }
  }
}
