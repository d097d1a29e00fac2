/*
 * Shared base for onboarding states that react to the session ending and to the app going to
 * background. Subclasses call super.onEvent and add their own subscriptions to the same store.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import app.onboarding.OnboardingState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter

abstract class BaseOnboardingState(
    coroutineDispatcher: CoroutineDispatcher,
    protected open val userManager: SessionManager,
    protected open val appLifecycleObserver: AppForegroundObserver
) : BaseStore<OnboardingState>(coroutineDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<OnboardingState>) {
        super.onEvent(eventEmitter)

        // Each emitted value is a boolean. Only false values pass the filter, and each one emits
        // MissionState.
        userManager.observeSessionChanges()
                .filter {
                    !it
                }
                .subscribe {
                    // Every false emission triggers another MissionState, including repeated ones.
                    eventEmitter.emit(OnboardingState.MissionState)
                }
                .addDisposable(this)

        // Observe if app goes in background
        appLifecycleObserver
                .backgroundObservable()
                .subscribe { eventEmitter.emit(OnboardingState.SetupState) }
                .addDisposable(this)
        }
}
