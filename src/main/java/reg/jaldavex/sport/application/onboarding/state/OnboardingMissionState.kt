/*
 * Picks the next state once, at the moment of the event, from the current foreground and
 * authentication status, and emits it with no subscriptions.
 */
package reg.jaldavex.sport.application.onboarding.state

import app.dialog.EventLock
import app.onboarding.OnboardingState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher

class OnboardingMissionState(
    defaultDispatcher: CoroutineDispatcher,
    private val appLifecycleObserver: AppForegroundObserver,
    private val userManager: SessionManager,
    private val missionEventLock: EventLock
): BaseStore<OnboardingState>(defaultDispatcher) {
    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        super.onEvent(eventEmitter)
        // The cases are checked in order. Foreground and authenticated gives ReadyState.
        // Foreground and not authenticated gives MissionState. Any background case gives
        // SetupState, so background with a live session still maps to SetupState.
        val mappedState: OnboardingState = when {
            appLifecycleObserver.isForeground && userManager.isAuthenticated() -> {
                // The mission event lock is taken only on the ReadyState path, and before the
                // state is emitted.
                missionEventLock.lock()
                OnboardingState.ReadyState
            }
            appLifecycleObserver.isForeground && !userManager.isAuthenticated() -> OnboardingState.MissionState
            else -> OnboardingState.SetupState
        }

        eventEmitter.emit(mappedState)
    }
}
