/*
 * Assembles WinningsValidationOnboardingState from a dispatcher, a cache-clearing use case, a
 * recap observer and the session. get() resolves the providers, and newInstance passes the results
 * to the constructor in that order. Unlike WinningsLifecycleStateFactory, it takes no
 * AppForegroundObserver.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.feature.winnings.domain.usecase.ClearWinningsCacheUseCase;
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsRecapUseCase;
import com.jaldavex.user.SessionManager;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class WinningsStateFactory implements Factory<WinningsValidationOnboardingState> {
  private final Provider<CoroutineDispatcher> dispatcher;

  /**
   * Named winningsUseCase but typed ClearWinningsCacheUseCase. The same field name holds
   * ObserveWinningsStatusUseCase in WinningsLifecycleStateFactory, so match by type when moving
   * code between the two.
   */
  private final Provider<ClearWinningsCacheUseCase> winningsUseCase;

  /**
   * Supplies ObserveWinningsRecapUseCase, which is the third constructor argument.
   */
  private final Provider<ObserveWinningsRecapUseCase> winningsDetailUseCase;

  private final Provider<SessionManager> user;

  public WinningsStateFactory(Provider<CoroutineDispatcher> dispatcher,
      Provider<ClearWinningsCacheUseCase> winningsUseCase,
      Provider<ObserveWinningsRecapUseCase> winningsDetailUseCase, Provider<SessionManager> user) {
    this.dispatcher = dispatcher;
    this.winningsUseCase = winningsUseCase;
    this.winningsDetailUseCase = winningsDetailUseCase;
    this.user = user;
  }

  public static WinningsStateFactory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<ClearWinningsCacheUseCase> winningsUseCase,
      Provider<ObserveWinningsRecapUseCase> winningsDetailUseCase, Provider<SessionManager> user) {
    return new WinningsStateFactory(dispatcher, winningsUseCase, winningsDetailUseCase, user);
  }

  public static WinningsValidationOnboardingState newInstance(CoroutineDispatcher dispatcher,
      ClearWinningsCacheUseCase winningsUseCase,
      ObserveWinningsRecapUseCase winningsDetailUseCase, SessionManager user) {
    return new WinningsValidationOnboardingState(dispatcher, winningsUseCase, winningsDetailUseCase, user);
  }

  @Override
  public WinningsValidationOnboardingState get() {
    // Resolves all four providers before the constructor runs, so a failing provider leaves no
    // partly built state.
    return newInstance(dispatcher.get(), winningsUseCase.get(), winningsDetailUseCase.get(), user.get());
  }
}
