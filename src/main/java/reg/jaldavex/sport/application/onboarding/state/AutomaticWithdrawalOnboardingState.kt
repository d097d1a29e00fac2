/*
 * Turns payment display updates into onboarding transitions. A successful or failed withdrawal
 * waiting to be shown leads to ShowingWinningsState, and None leads to ShowingWithdrawalState.
 * Because it extends BaseOnboardingState, losing the session still moves to MissionState and going
 * to background moves to SetupState.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdates
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import app.onboarding.OnboardingState
import app.payment.WithdrawalDisplayState.None
import app.payment.WithdrawalDisplayState.WaitingForDisplayFailedWithdrawal
import app.payment.WithdrawalDisplayState.WaitingForDisplaySuccessfulWithdrawal
import app.statemachine.EventEmitter

class AutomaticWithdrawalOnboardingState(
    defaultDispatcher: CoroutineDispatcher,
    private val observeAutomaticWithdrawalDisplayStateUseCase: ObservePaymentUpdates,
    userManager: SessionManager,
    appLifecycleObserver: AppForegroundObserver
) : BaseOnboardingState(
    defaultDispatcher,
    userManager,
    appLifecycleObserver,
) {

    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        // Calling super first registers the base session and background subscriptions before the
        // payment subscription.
        super.onEvent(eventEmitter)

        observeAutomaticWithdrawalDisplayStateUseCase
            .observe()
            .filter {
                // Any other display state is dropped here and causes no transition.
                it is WaitingForDisplaySuccessfulWithdrawal ||
                    it is WaitingForDisplayFailedWithdrawal ||
                    it is None
            }
            .subscribe { withdrawalState ->
                when (withdrawalState) {
                    is WaitingForDisplaySuccessfulWithdrawal, is WaitingForDisplayFailedWithdrawal -> {
                        // Success and failure share one target, so winnings are shown whichever
                        // way the withdrawal ended.
                        eventEmitter.emit(OnboardingState.ShowingWinningsState)
                    }
                    is None -> {
                        eventEmitter.emit(OnboardingState.ShowingWithdrawalState)
                    }
                    else -> Unit
                }
            }
            .addDisposable(this)
    }
}
