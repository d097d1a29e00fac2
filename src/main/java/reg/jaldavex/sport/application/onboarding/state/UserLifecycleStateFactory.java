/*
 * Makes a UserStatusOnboardingState on each get() call by resolving the dispatcher, session and
 * foreground-observer providers and passing them to newInstance, which calls the state's
 * constructor with them in that order.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.sdk.lifecycle.AppForegroundObserver;
import com.jaldavex.user.SessionManager;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UserLifecycleStateFactory implements Factory<UserStatusOnboardingState> {
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<SessionManager> user;

  private final Provider<AppForegroundObserver> lifecycle;

  public UserLifecycleStateFactory(Provider<CoroutineDispatcher> dispatcher, Provider<SessionManager> user,
      Provider<AppForegroundObserver> lifecycle) {
    this.dispatcher = dispatcher;
    this.user = user;
    this.lifecycle = lifecycle;
  }

  /**
   * Returns a new factory on every call and does not reuse earlier instances.
   */
  public static UserLifecycleStateFactory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<SessionManager> user, Provider<AppForegroundObserver> lifecycle) {
    return new UserLifecycleStateFactory(dispatcher, user, lifecycle);
  }

  public static UserStatusOnboardingState newInstance(CoroutineDispatcher dispatcher,
      SessionManager user, AppForegroundObserver lifecycle) {
    return new UserStatusOnboardingState(dispatcher, user, lifecycle);
  }

  @Override
  public UserStatusOnboardingState get() {
    // All three providers resolve before the constructor runs, so a provider that throws here
    // aborts the call before any state is created.
    return newInstance(dispatcher.get(), user.get(), lifecycle.get());
  }
}
