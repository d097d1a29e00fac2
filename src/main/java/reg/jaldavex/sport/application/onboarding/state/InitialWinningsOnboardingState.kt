/*
 * Turns the winnings-status stream into onboarding states: each result becomes ShowingEvreTixState
 * or CheckingEvreTixState. The subscription is made once per onEvent call and passed to
 * addDisposable(this).
 */
package reg.jaldavex.sport.application.onboarding.state

import app.onboarding.OnboardingState
import app.statemachine.EventEmitter
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsStatusUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.mapBoth
import kotlinx.coroutines.CoroutineDispatcher

class InitialWinningsOnboardingState(
    defaultDispatcher: CoroutineDispatcher,
    appLifecycleObserver: AppForegroundObserver,
    userManager: SessionManager,
    private val initialWinningsUseCase: ObserveWinningsStatusUseCase
) : BaseOnboardingState(
    defaultDispatcher,
    userManager,
    appLifecycleObserver
) {
    /**
     * Each call adds another subscription, so two calls would emit a state twice for every result.
     */
    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        super.onEvent(eventEmitter)
        // Each emitted result emits a state: success goes to ShowingEvreTixState, failure
        // to CheckingEvreTixState. Neither branch ends the subscription.
        initialWinningsUseCase().subscribe {
            // mapBoth is used only for the emits it triggers; the value it returns is dropped.
            it.mapBoth(
                success = { eventEmitter.emit(OnboardingState.ShowingEvreTixState) },
                failure = { eventEmitter.emit(OnboardingState.CheckingEvreTixState) }
            )
        }.addDisposable(this)
    }
}
