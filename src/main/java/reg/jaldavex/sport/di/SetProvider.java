/*
 * Builds the raw Set returned by AnalyticsModule.INSTANCE.provideLoggers from an Android Context
 * and a CoroutineDispatcher. Both come from providers that get() reads each time, context first,
 * then dispatcher. A new factory is made per create(), so nothing here is shared or cached.
 */
package reg.jaldavex.sport.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

public final class SetProvider implements Factory<Set> {
  private final Provider<Context> contextProvider;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  public SetProvider(
      Provider<Context> contextProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Set get() {
    return provide(contextProvider.get(), dispatcherProvider.get());
  }

  public static SetProvider create(
      Provider<Context> contextProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider) {
    return new SetProvider(contextProvider, dispatcherProvider);
  }

  /**
   * A null set throws a NullPointerException; an empty set is returned as is.
   */
  public static Set provide(Context context, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideLoggers(context, dispatcher));
  }
}
