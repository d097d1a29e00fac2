/*
 * Runs the winnings validation step. It first calls the cache-clearing use case, then subscribes
 * to the winnings recap stream and to session changes. Each recap emission emits FinishedState,
 * and a session going down emits MissionState. Both subscriptions are passed to
 * addDisposable(this).
 */
package reg.jaldavex.sport.application.onboarding.state

import app.onboarding.OnboardingState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import com.jaldavex.feature.winnings.domain.usecase.ClearWinningsCacheUseCase
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsRecapUseCase
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher

class WinningsValidationOnboardingState(
    defaultDispatcher: CoroutineDispatcher,
    private val setWinningsToBeValidatedUseCase: ClearWinningsCacheUseCase,
    private val observeValidatedWinningsUseCase: ObserveWinningsRecapUseCase,
    private val userManager: SessionManager,
) : BaseStore<OnboardingState>(defaultDispatcher) {
    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        super.onEvent(eventEmitter)
        // This is invoked before either subscription, so the recap stream is observed only after
        // the clear has been called.
        setWinningsToBeValidatedUseCase()

        observeValidatedWinningsUseCase()
            .subscribe {
                eventEmitter.emit(OnboardingState.FinishedState)
            }.addDisposable(this)

        /* Go back to the mission state when the session ends */
        userManager.observeSessionChanges()
            .filter { sessionUp -> !sessionUp }
            .subscribe {
                eventEmitter.emit(OnboardingState.MissionState)
            }.addDisposable(this)
    }
}
