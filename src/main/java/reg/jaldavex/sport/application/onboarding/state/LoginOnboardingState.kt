/*
 * Handles the login step of onboarding through two subscriptions. A session coming up ends
 * onboarding, and the app going to background returns it to SetupState. It extends BaseStore
 * directly and keeps its own session and lifecycle references.
 */
package reg.jaldavex.sport.application.onboarding.state

import app.onboarding.OnboardingState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher

class LoginOnboardingState(
    defaultDispatcher: CoroutineDispatcher,
    private val userManager: SessionManager,
    private val appLifecycleObserver: AppForegroundObserver
) : BaseStore<OnboardingState>(defaultDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        super.onEvent(eventEmitter)

        // listen to user logged in
        userManager.observeSessionChanges().filter { sessionUp -> sessionUp }.subscribe {
            eventEmitter.emit(OnboardingState.OnboardingEndedState)
        }.addDisposable(this)

        // listen go background
        appLifecycleObserver.backgroundObservable().subscribe {
            eventEmitter.emit(OnboardingState.SetupState)
        }.addDisposable(this)
    }
}
