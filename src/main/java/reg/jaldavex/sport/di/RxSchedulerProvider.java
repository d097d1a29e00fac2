package reg.jaldavex.sport.di;

import android.content.Context;
import inject.Preconditions;
import inject.Provider;
import io.reactivex.x_2;
import provision.ValueProvider;

public final class RxSchedulerProvider implements Provider<x_2> {
  private final ValueProvider<Context> contextProvider;

  public RxSchedulerProvider(ValueProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RxSchedulerProvider create(ValueProvider<Context> contextProvider) {
    return new RxSchedulerProvider(contextProvider);
  }

  /**
   * Returns what AppModule.provideAdvertisingIdSingle yields for the given Context. The Context is
   * fetched again on each get().
   */
  public static x_2 provideRxScheduler(Context context) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideAdvertisingIdSingle(context));
  }

  @Override
  public x_2 get() {
    return provideRxScheduler(contextProvider.get());
  }
}
