/*
 * Resets betting incidents once whenever the store handles an event. It then moves to MissionState
 * when the session ends, and to ForegroundState on every betting incident emission. It extends
 * BaseStore directly, so there is no background-to-SetupState handling here.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.feature.evretix.domain.usecase.EvreTixApprovalUseCase
import com.jaldavex.feature.evretix.domain.usecase.ResetBettingIncidentsUseCase
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import app.onboarding.OnboardingState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter

class EvreTixOnboardingState(
    defaultDispatcher: CoroutineDispatcher,
    private val userManager: SessionManager,
    private val dispatchEvreTixUseCase: ResetBettingIncidentsUseCase,
    private val validatePaymentApprovalUseCase: EvreTixApprovalUseCase
) : BaseStore<OnboardingState>(defaultDispatcher) {
    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        super.onEvent(eventEmitter)

        // Runs before the subscriptions are made, so incidents emitted before subscribing are not
        // seen here.
        dispatchEvreTixUseCase.execute()
        userManager.observeSessionChanges()
            .filter {
                !it
            }
            .subscribe {
                eventEmitter.emit(OnboardingState.MissionState)
            }
            .addDisposable(this)

        // The emitted value is ignored; any incident emission moves to ForegroundState.
        validatePaymentApprovalUseCase
            .observeBettingIncidents()
            .subscribe { eventEmitter.emit(OnboardingState.ForegroundState) }
            .addDisposable(this)
    }
}
