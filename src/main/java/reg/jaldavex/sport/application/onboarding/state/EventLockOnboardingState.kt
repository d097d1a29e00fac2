package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import app.dialog.EventLock
import app.onboarding.OnboardingState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter

/**
 * Unlocks the [EventLock] and moves to MissionRunningState when the app is in foreground
 * and the user is authenticated.
 *
 * Otherwise it moves to MissionState when the app is in foreground, or to SetupState.
 */
class EventLockOnboardingState(
        defaultDispatcher: CoroutineDispatcher,
        private val appLifecycleObserver: AppForegroundObserver,
        private val userManager: SessionManager,
        private val eventLock: EventLock,
) : BaseStore<OnboardingState>(defaultDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        super.onEvent(eventEmitter)

        val newState: OnboardingState
        if (appLifecycleObserver.isForeground && userManager.isAuthenticated()) {
            // Unlock happens only when the app is in foreground and the user is authenticated,
            // before MissionRunningState is emitted.
            eventLock.unlock()
            newState = OnboardingState.MissionRunningState
        } else if (appLifecycleObserver.isForeground && !userManager.isAuthenticated()) {
            newState = OnboardingState.MissionState
        } else {
            // Background always gives SetupState, authenticated or not, and leaves the lock
            // untouched.
            newState = OnboardingState.SetupState
        }

        // Exactly one state is emitted per onEvent. No subscription is kept.
        eventEmitter.emit(newState)
    }
}
