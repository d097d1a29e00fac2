/*
 * Supplies an RxJava Single obtained from AppModule.INSTANCE.provideAdvertisingIdSingle for the
 * Context taken from contextProvider; get() asks for the Context and calls the module on every
 * use.
 */
package reg.jaldavex.sport.di;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.Single;

public final class RxSchedulerProvider implements Provider<Single> {
  private final Provider<Context> contextProvider;

  public RxSchedulerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RxSchedulerProvider create(Provider<Context> contextProvider) {
    return new RxSchedulerProvider(contextProvider);
  }

  /**
   * checkNotNull throws NullPointerException if the module hands back null.
   */
  public static Single provideRxScheduler(Context context) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideAdvertisingIdSingle(context));
  }

  @Override
  public Single get() {
    return provideRxScheduler(contextProvider.get());
  }
}
