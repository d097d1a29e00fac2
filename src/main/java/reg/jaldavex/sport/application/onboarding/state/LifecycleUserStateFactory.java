/*
 * Produces EventLockOnboardingState from a dispatcher, an AppForegroundObserver, a SessionManager
 * and an EventLock. get() resolves the providers in that order, and newInstance hands the results
 * to the constructor unchanged. The factory holds nothing beyond the provider references.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.sdk.lifecycle.AppForegroundObserver;
import com.jaldavex.user.SessionManager;
import app.dialog.EventLock;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LifecycleUserStateFactory implements Factory<EventLockOnboardingState> {
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<AppForegroundObserver> lifecycle;

  private final Provider<SessionManager> user;

  /**
   * Holds the EventLock provider under the name footerUseCase. The same type feeds
   * OnboardingMissionState through LifecycleAccountStateFactory.
   */
  private final Provider<EventLock> footerUseCase;

  public LifecycleUserStateFactory(Provider<CoroutineDispatcher> dispatcher,
      Provider<AppForegroundObserver> lifecycle, Provider<SessionManager> user, Provider<EventLock> footerUseCase) {
    this.dispatcher = dispatcher;
    this.lifecycle = lifecycle;
    this.user = user;
    this.footerUseCase = footerUseCase;
  }

  public static LifecycleUserStateFactory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<AppForegroundObserver> lifecycle, Provider<SessionManager> user, Provider<EventLock> footerUseCase) {
    return new LifecycleUserStateFactory(dispatcher, lifecycle, user, footerUseCase);
  }

  /**
   * The argument order must stay the constructor's order. Because all four types differ, a swap
   * fails to compile rather than wiring the wrong object.
   */
  public static EventLockOnboardingState newInstance(CoroutineDispatcher dispatcher,
      AppForegroundObserver lifecycle, SessionManager user, EventLock footerUseCase) {
    return new EventLockOnboardingState(dispatcher, lifecycle, user, footerUseCase);
  }

  @Override
  public EventLockOnboardingState get() {
    return newInstance(dispatcher.get(), lifecycle.get(), user.get(), footerUseCase.get());
  }
}
