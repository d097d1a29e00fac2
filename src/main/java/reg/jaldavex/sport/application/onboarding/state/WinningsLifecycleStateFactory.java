/*
 * Produces InitialWinningsOnboardingState from a dispatcher, an AppForegroundObserver, the session
 * and an ObserveWinningsStatusUseCase. get() resolves the four providers in that order, and
 * newInstance passes the objects straight to the state's constructor. The factory's only state is
 * the four provider references, fixed at construction.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsStatusUseCase;
import com.jaldavex.sdk.lifecycle.AppForegroundObserver;
import com.jaldavex.user.SessionManager;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class WinningsLifecycleStateFactory implements Factory<InitialWinningsOnboardingState> {
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<AppForegroundObserver> lifecycle;

  private final Provider<SessionManager> user;

  /**
   * Provides ObserveWinningsStatusUseCase. WinningsStateFactory uses other winnings types,
   * including one under this same field name.
   */
  private final Provider<ObserveWinningsStatusUseCase> winningsUseCase;

  public WinningsLifecycleStateFactory(Provider<CoroutineDispatcher> dispatcher,
      Provider<AppForegroundObserver> lifecycle, Provider<SessionManager> user,
      Provider<ObserveWinningsStatusUseCase> winningsUseCase) {
    this.dispatcher = dispatcher;
    this.lifecycle = lifecycle;
    this.user = user;
    this.winningsUseCase = winningsUseCase;
  }

  public static WinningsLifecycleStateFactory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<AppForegroundObserver> lifecycle, Provider<SessionManager> user,
      Provider<ObserveWinningsStatusUseCase> winningsUseCase) {
    return new WinningsLifecycleStateFactory(dispatcher, lifecycle, user, winningsUseCase);
  }

  public static InitialWinningsOnboardingState newInstance(CoroutineDispatcher dispatcher,
      AppForegroundObserver lifecycle, SessionManager user,
      ObserveWinningsStatusUseCase winningsUseCase) {
    return new InitialWinningsOnboardingState(dispatcher, lifecycle, user, winningsUseCase);
  }

  @Override
  public InitialWinningsOnboardingState get() {
    // Each call creates a new state; whether dependencies repeat across calls is decided by the
    // providers, not by this factory.
    return newInstance(dispatcher.get(), lifecycle.get(), user.get(), winningsUseCase.get());
  }
}
