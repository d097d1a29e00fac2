/*
 * Builds a new CheckEvreTixOnboardingState from five providers. create() or the constructor
 * captures them, and get() resolves each one and passes the results to newInstance, which forwards
 * them to the state's constructor unchanged. Two get() calls give two states that share only the
 * objects the providers hand back twice.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.feature.evretix.domain.usecase.HasBettingIncidentsUseCase;
import com.jaldavex.sdk.lifecycle.AppForegroundObserver;
import com.jaldavex.user.SessionManager;
import id.MeldaLioRelays;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Unlike the other factories here, dispatcher comes last in every signature, matching the position
 * the state's constructor takes it in. Each get() builds a new CheckEvreTixOnboardingState.
 */
public final class IncidentLifecycleStateFactory implements Factory<CheckEvreTixOnboardingState> {
  private final Provider<AppForegroundObserver> lifecycle;

  private final Provider<SessionManager> user;

  /**
   * Named evreTixUseCase but typed HasBettingIncidentsUseCase, so go by the type when tracing
   * where the state reads it.
   */
  private final Provider<HasBettingIncidentsUseCase> evreTixUseCase;

  private final Provider<MeldaLioRelays> settingsUseCase;

  private final Provider<CoroutineDispatcher> dispatcher;

  public IncidentLifecycleStateFactory(Provider<AppForegroundObserver> lifecycle,
      Provider<SessionManager> user, Provider<HasBettingIncidentsUseCase> evreTixUseCase,
      Provider<MeldaLioRelays> settingsUseCase, Provider<CoroutineDispatcher> dispatcher) {
    this.lifecycle = lifecycle;
    this.user = user;
    this.evreTixUseCase = evreTixUseCase;
    this.settingsUseCase = settingsUseCase;
    this.dispatcher = dispatcher;
  }

  /**
   * Takes the same arguments as the constructor and only wraps the constructor call, returning a
   * new factory each time.
   */
  public static IncidentLifecycleStateFactory create(Provider<AppForegroundObserver> lifecycle,
      Provider<SessionManager> user, Provider<HasBettingIncidentsUseCase> evreTixUseCase,
      Provider<MeldaLioRelays> settingsUseCase, Provider<CoroutineDispatcher> dispatcher) {
    return new IncidentLifecycleStateFactory(lifecycle, user, evreTixUseCase, settingsUseCase, dispatcher);
  }

  /**
   * Static, so a caller with ready instances can build the state without providers or this
   * factory.
   */
  public static CheckEvreTixOnboardingState newInstance(AppForegroundObserver lifecycle,
      SessionManager user, HasBettingIncidentsUseCase evreTixUseCase,
      MeldaLioRelays settingsUseCase, CoroutineDispatcher dispatcher) {
    return new CheckEvreTixOnboardingState(lifecycle, user, evreTixUseCase, settingsUseCase, dispatcher);
  }

  @Override
  public CheckEvreTixOnboardingState get() {
    // MeldaLioRelays is stored as settingsUseCase. All five types differ, so a misordered
    // argument fails to compile.
    return newInstance(lifecycle.get(), user.get(), evreTixUseCase.get(), settingsUseCase.get(), dispatcher.get());
  }
}
