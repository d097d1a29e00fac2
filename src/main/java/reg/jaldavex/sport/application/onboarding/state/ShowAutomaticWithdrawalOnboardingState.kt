/*
 * Defines an onboarding state that clears the payment cache and then listens to two streams. When
 * the withdrawal display state becomes None, it emits IdleState. When the session ends, it emits
 * MissionState. Both subscriptions are registered with this store through addDisposable.
 */
package reg.jaldavex.sport.application.onboarding.state

import app.onboarding.OnboardingState
import app.payment.WithdrawalDisplayState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import com.jaldavex.feature.payment.domain.usecase.ClearPaymentCache
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdates
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher

class ShowAutomaticWithdrawalOnboardingState(
    defaultDispatcher: CoroutineDispatcher,
    private val observeAutomaticWithdrawalDisplayStateUseCase: ObservePaymentUpdates,
    private val triggerAutomaticWithdrawalDisplayUseCase: ClearPaymentCache,
    private val userManager: SessionManager,
) : BaseStore<OnboardingState>(defaultDispatcher) {
    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        super.onEvent(eventEmitter)
        // Called before the subscription below is set up.
        triggerAutomaticWithdrawalDisplayUseCase.clear()

        // Only WithdrawalDisplayState.None passes the filter, so the state stays put while the
        // display state is anything else.
        observeAutomaticWithdrawalDisplayStateUseCase.observe()
            .filter { it is WithdrawalDisplayState.None }
            .subscribe {
                // Every None that arrives emits IdleState again, because the subscription does not
                // stop after the first one.
                eventEmitter.emit(OnboardingState.IdleState)
            }.addDisposable(this)

        /* Go back to the mission state when the session ends */
        userManager.observeSessionChanges()
            .filter { sessionUp -> !sessionUp }
            .subscribe {
                // observeSessionChanges emits booleans, and only false gets through the filter
                // above.
                eventEmitter.emit(OnboardingState.MissionState)
            }.addDisposable(this)
    }
}
