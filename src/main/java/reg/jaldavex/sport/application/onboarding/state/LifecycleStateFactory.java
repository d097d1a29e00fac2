/*
 * Builds an AppLifecycleOnboardingState from a dispatcher and an AppForegroundObserver, resolving
 * both providers on every get() and passing them through newInstance to the constructor.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.sdk.lifecycle.AppForegroundObserver;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LifecycleStateFactory implements Factory<AppLifecycleOnboardingState> {
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<AppForegroundObserver> lifecycle;

  public LifecycleStateFactory(Provider<CoroutineDispatcher> dispatcher, Provider<AppForegroundObserver> lifecycle) {
    this.dispatcher = dispatcher;
    this.lifecycle = lifecycle;
  }

  public static LifecycleStateFactory create(Provider<CoroutineDispatcher> dispatcher, Provider<AppForegroundObserver> lifecycle) {
    return new LifecycleStateFactory(dispatcher, lifecycle);
  }

  /**
   * Takes already-resolved objects, so it works without a component or providers.
   */
  public static AppLifecycleOnboardingState newInstance(CoroutineDispatcher dispatcher,
      AppForegroundObserver lifecycle) {
    return new AppLifecycleOnboardingState(dispatcher, lifecycle);
  }

  @Override
  public AppLifecycleOnboardingState get() {
    // dispatcher.get() runs before lifecycle.get(), following Java's left-to-right argument
    // evaluation.
    return newInstance(dispatcher.get(), lifecycle.get());
  }
}
