/*
 * Builds a LoginOnboardingState from three providers, which are resolved on each get() and passed
 * through newInstance to the constructor in the order dispatcher, user, lifecycle. Its signatures
 * match UserLifecycleStateFactory's; only the type of state built differs.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.sdk.lifecycle.AppForegroundObserver;
import com.jaldavex.user.SessionManager;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UserLifecycleSimpleStateFactory implements Factory<LoginOnboardingState> {
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<SessionManager> user;

  private final Provider<AppForegroundObserver> lifecycle;

  public UserLifecycleSimpleStateFactory(Provider<CoroutineDispatcher> dispatcher,
      Provider<SessionManager> user, Provider<AppForegroundObserver> lifecycle) {
    this.dispatcher = dispatcher;
    this.user = user;
    this.lifecycle = lifecycle;
  }

  public static UserLifecycleSimpleStateFactory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<SessionManager> user, Provider<AppForegroundObserver> lifecycle) {
    return new UserLifecycleSimpleStateFactory(dispatcher, user, lifecycle);
  }

  /**
   * Lets a caller with ready instances build the state directly. The three types differ, so a
   * misordered call does not compile.
   */
  public static LoginOnboardingState newInstance(CoroutineDispatcher dispatcher,
      SessionManager user, AppForegroundObserver lifecycle) {
    return new LoginOnboardingState(dispatcher, user, lifecycle);
  }

  @Override
  public LoginOnboardingState get() {
    // Each call yields a new LoginOnboardingState, even when the providers return shared objects.
    return newInstance(dispatcher.get(), user.get(), lifecycle.get());
  }
}
