/*
 * Wires four providers into EvreTixOnboardingState. The constructor or create() stores them, and
 * get() resolves each one and hands the results to newInstance, which calls the state's
 * constructor in the same order. Only the four provider references are kept between calls.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.feature.evretix.domain.usecase.EvreTixApprovalUseCase;
import com.jaldavex.feature.evretix.domain.usecase.ResetBettingIncidentsUseCase;
import com.jaldavex.user.SessionManager;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a fresh EvreTixOnboardingState on each get(). This factory caches nothing, so any
 * sharing comes from how the providers are bound.
 */
public final class EvreTixStateFactory implements Factory<EvreTixOnboardingState> {
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<SessionManager> user;

  /**
   * Match arguments by type, not by name: evreTixUseCase yields ResetBettingIncidentsUseCase, and
   * incidentUseCase below yields EvreTixApprovalUseCase.
   */
  private final Provider<ResetBettingIncidentsUseCase> evreTixUseCase;

  private final Provider<EvreTixApprovalUseCase> incidentUseCase;

  public EvreTixStateFactory(Provider<CoroutineDispatcher> dispatcher, Provider<SessionManager> user,
      Provider<ResetBettingIncidentsUseCase> evreTixUseCase,
      Provider<EvreTixApprovalUseCase> incidentUseCase) {
    this.dispatcher = dispatcher;
    this.user = user;
    this.evreTixUseCase = evreTixUseCase;
    this.incidentUseCase = incidentUseCase;
  }

  public static EvreTixStateFactory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<SessionManager> user, Provider<ResetBettingIncidentsUseCase> evreTixUseCase,
      Provider<EvreTixApprovalUseCase> incidentUseCase) {
    return new EvreTixStateFactory(dispatcher, user, evreTixUseCase, incidentUseCase);
  }

  /**
   * Lets a caller that already holds the four objects build the state without providers. The
   * argument order must stay the constructor's order.
   */
  public static EvreTixOnboardingState newInstance(CoroutineDispatcher dispatcher,
      SessionManager user, ResetBettingIncidentsUseCase evreTixUseCase,
      EvreTixApprovalUseCase incidentUseCase) {
    return new EvreTixOnboardingState(dispatcher, user, evreTixUseCase, incidentUseCase);
  }

  @Override
  public EvreTixOnboardingState get() {
    // Java evaluates arguments left to right, so dispatcher.get() runs first, and a provider that
    // throws stops the build before the state exists.
    return newInstance(dispatcher.get(), user.get(), evreTixUseCase.get(), incidentUseCase.get());
  }
}
