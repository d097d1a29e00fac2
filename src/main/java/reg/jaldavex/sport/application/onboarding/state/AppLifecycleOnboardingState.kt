/*
 * Emits CheckingWinningsState every time the foreground observable fires, on top of whatever the
 * base store registers in onEvent.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import kotlinx.coroutines.CoroutineDispatcher
import app.onboarding.OnboardingState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter

class AppLifecycleOnboardingState(
    defaultDispatcher: CoroutineDispatcher,
    private val appLifecycleObserver: AppForegroundObserver
) : BaseStore<OnboardingState>(defaultDispatcher) {

    /**
     * Moves to the winnings check each time the app comes to foreground
     */
    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        super.onEvent(eventEmitter)

        // The subscription is registered with this store's disposables, so it lives as long as the
        // store keeps it. Repeated foreground events each emit again.
        appLifecycleObserver
            .foregroundObservable()
            .subscribe { eventEmitter.emit(OnboardingState.CheckingWinningsState) }
            .addDisposable(this)
    }
}
