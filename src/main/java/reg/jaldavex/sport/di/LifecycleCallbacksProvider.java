/*
 * Static-only helper that wraps an AuthRedirectCallbacks into the ActivityLifecycleCallbacks
 * returned by AppModule, rejecting a null result via checkNotNull.
 */
package reg.jaldavex.sport.di;

import android.app.Application;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.lifecycle.redirect.AuthRedirectCallbacks;

public abstract class LifecycleCallbacksProvider
    implements Provider<Application.ActivityLifecycleCallbacks> {
  /**
   * The class declares no get(), so it must stay abstract; callers use this method directly.
   */
  public static Application.ActivityLifecycleCallbacks provideActivityLifecycleCallbacks(
      AuthRedirectCallbacks authRedirectCallbacks) {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideActivityLifecycleCallbacks(authRedirectCallbacks));
  }
}
