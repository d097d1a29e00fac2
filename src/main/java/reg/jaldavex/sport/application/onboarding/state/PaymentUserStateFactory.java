/*
 * Assembles ShowAutomaticWithdrawalOnboardingState from a dispatcher, a payment-updates source, a
 * cache-clearing use case and the session. create() or the constructor captures the providers,
 * get() resolves them, and newInstance forwards the objects to the state's constructor in that
 * same order. Nothing is cached between calls.
 */
package reg.jaldavex.sport.application.onboarding.state;

import com.jaldavex.feature.payment.domain.usecase.ClearPaymentCache;
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdates;
import com.jaldavex.user.SessionManager;
import dagger.internal.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() builds a new ShowAutomaticWithdrawalOnboardingState. It shares ObservePaymentUpdates
 * with PaymentStateFactory but adds ClearPaymentCache, stored as paymentHistoryUseCase, and takes
 * no AppForegroundObserver.
 */
public final class PaymentUserStateFactory implements Factory<ShowAutomaticWithdrawalOnboardingState> {
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<ObservePaymentUpdates> paymentUseCase;

  private final Provider<ClearPaymentCache> paymentHistoryUseCase;

  private final Provider<SessionManager> user;

  public PaymentUserStateFactory(Provider<CoroutineDispatcher> dispatcher,
      Provider<ObservePaymentUpdates> paymentUseCase, Provider<ClearPaymentCache> paymentHistoryUseCase,
      Provider<SessionManager> user) {
    this.dispatcher = dispatcher;
    this.paymentUseCase = paymentUseCase;
    this.paymentHistoryUseCase = paymentHistoryUseCase;
    this.user = user;
  }

  public static PaymentUserStateFactory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<ObservePaymentUpdates> paymentUseCase, Provider<ClearPaymentCache> paymentHistoryUseCase,
      Provider<SessionManager> user) {
    return new PaymentUserStateFactory(dispatcher, paymentUseCase, paymentHistoryUseCase, user);
  }

  /**
   * Static entry for callers that already hold all four objects. ObservePaymentUpdates and
   * ClearPaymentCache are different types, so swapping those two arguments fails to compile.
   */
  public static ShowAutomaticWithdrawalOnboardingState newInstance(CoroutineDispatcher dispatcher,
      ObservePaymentUpdates paymentUseCase, ClearPaymentCache paymentHistoryUseCase,
      SessionManager user) {
    return new ShowAutomaticWithdrawalOnboardingState(dispatcher, paymentUseCase, paymentHistoryUseCase, user);
  }

  @Override
  public ShowAutomaticWithdrawalOnboardingState get() {
    // Resolves dispatcher first and user last, matching both the field order and the constructor's
    // parameter order.
    return newInstance(dispatcher.get(), paymentUseCase.get(), paymentHistoryUseCase.get(), user.get());
  }
}
