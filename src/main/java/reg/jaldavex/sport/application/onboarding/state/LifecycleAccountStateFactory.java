/*
 * Produces OnboardingMissionState. The four providers are stored at construction, and each get()
 * resolves them in declaration order and passes them to newInstance, which calls the constructor
 * in that same order. Each call yields a separate state object.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.sdk.lifecycle.AppForegroundObserver;
import com.jaldavex.user.SessionManager;
import app.dialog.EventLock;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LifecycleAccountStateFactory implements Factory<OnboardingMissionState> {
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<AppForegroundObserver> lifecycle;

  private final Provider<SessionManager> user;

  /**
   * Supplies an EventLock under the name accountUseCase. LifecycleUserStateFactory takes the same
   * type under another name for a different state.
   */
  private final Provider<EventLock> accountUseCase;

  public LifecycleAccountStateFactory(Provider<CoroutineDispatcher> dispatcher,
      Provider<AppForegroundObserver> lifecycle, Provider<SessionManager> user, Provider<EventLock> accountUseCase) {
    this.dispatcher = dispatcher;
    this.lifecycle = lifecycle;
    this.user = user;
    this.accountUseCase = accountUseCase;
  }

  public static LifecycleAccountStateFactory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<AppForegroundObserver> lifecycle, Provider<SessionManager> user, Provider<EventLock> accountUseCase) {
    return new LifecycleAccountStateFactory(dispatcher, lifecycle, user, accountUseCase);
  }

  public static OnboardingMissionState newInstance(CoroutineDispatcher dispatcher,
      AppForegroundObserver lifecycle, SessionManager user, EventLock accountUseCase) {
    return new OnboardingMissionState(dispatcher, lifecycle, user, accountUseCase);
  }

  @Override
  public OnboardingMissionState get() {
    // Returns a new state on every call; whether the four dependencies repeat across calls is
    // decided by each provider's binding.
    return newInstance(dispatcher.get(), lifecycle.get(), user.get(), accountUseCase.get());
  }
}
