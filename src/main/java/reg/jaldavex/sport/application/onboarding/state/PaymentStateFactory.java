/*
 * Creates AutomaticWithdrawalOnboardingState. The constructor stores four providers, and each
 * get() resolves them in field order and passes the results through newInstance to the state's
 * constructor. The order is dispatcher, paymentUseCase, user, lifecycle in every signature.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdates;
import com.jaldavex.sdk.lifecycle.AppForegroundObserver;
import com.jaldavex.user.SessionManager;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PaymentStateFactory implements Factory<AutomaticWithdrawalOnboardingState> {
  private final Provider<CoroutineDispatcher> dispatcher;

  /**
   * Provides ObservePaymentUpdates. PaymentUserStateFactory takes the same type under the same
   * name for its own state.
   */
  private final Provider<ObservePaymentUpdates> paymentUseCase;

  private final Provider<SessionManager> user;

  private final Provider<AppForegroundObserver> lifecycle;

  public PaymentStateFactory(Provider<CoroutineDispatcher> dispatcher,
      Provider<ObservePaymentUpdates> paymentUseCase, Provider<SessionManager> user,
      Provider<AppForegroundObserver> lifecycle) {
    this.dispatcher = dispatcher;
    this.paymentUseCase = paymentUseCase;
    this.user = user;
    this.lifecycle = lifecycle;
  }

  public static PaymentStateFactory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<ObservePaymentUpdates> paymentUseCase, Provider<SessionManager> user,
      Provider<AppForegroundObserver> lifecycle) {
    return new PaymentStateFactory(dispatcher, paymentUseCase, user, lifecycle);
  }

  public static AutomaticWithdrawalOnboardingState newInstance(CoroutineDispatcher dispatcher,
      ObservePaymentUpdates paymentUseCase, SessionManager user,
      AppForegroundObserver lifecycle) {
    return new AutomaticWithdrawalOnboardingState(dispatcher, paymentUseCase, user, lifecycle);
  }

  @Override
  public AutomaticWithdrawalOnboardingState get() {
    // Every call returns a distinct state. Two states share a dependency only when its provider
    // returns the same object twice.
    return newInstance(dispatcher.get(), paymentUseCase.get(), user.get(), lifecycle.get());
  }
}
