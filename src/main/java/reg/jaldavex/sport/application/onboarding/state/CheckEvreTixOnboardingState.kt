/*
 * Decides the next onboarding step from the evreTixModalFlip flag and, when that flag is on, a
 * betting-incidents check. With the flag off it emits OnboardingStartedState right away. With the
 * flag on it calls the use case inside a coroutine on scope and emits CheckingWithdrawalState or
 * OnboardingStartedState based on the answer.
 */
package reg.jaldavex.sport.application.onboarding.state

import app.onboarding.OnboardingState
import app.statemachine.EventEmitter
import com.jaldavex.feature.evretix.domain.usecase.HasBettingIncidentsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import id.MeldaLioRelays
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CheckEvreTixOnboardingState(
    appLifecycleObserver: AppForegroundObserver,
    userManager: SessionManager,
    private val evreTixUseCase: HasBettingIncidentsUseCase,
    private val meldaLioManager: MeldaLioRelays,
    defaultDispatcher: CoroutineDispatcher
): BaseOnboardingState(
    coroutineDispatcher = defaultDispatcher,
    userManager = userManager,
    appLifecycleObserver = appLifecycleObserver
) {

    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        super.onEvent(eventEmitter)
        // The flag is read once for each event, so a later change does not redirect an event
        // already handled.
        if (meldaLioManager.evreTixModalFlip.isEnabled){
            // In this branch the state is emitted only after the coroutine finishes, which is
            // after onEvent has returned.
            scope.launch {
                val hasEvreTix: Boolean = evreTixUseCase.hasBettingIncidents()
                if (hasEvreTix)
                    eventEmitter.emit(OnboardingState.CheckingWithdrawalState)
                else
                    eventEmitter.emit(OnboardingState.OnboardingStartedState)
            }
        } else
            eventEmitter.emit(OnboardingState.OnboardingStartedState)
    }

}
