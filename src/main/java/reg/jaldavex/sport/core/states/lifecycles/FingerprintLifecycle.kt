/*
 * Drives the fingerprint onboarding step. On entry it marks onboarding as shown, then subscribes
 * to the use case's handledState and registers that subscription with this store. It emits
 * InitialState once an OnboardingHandled result arrives. Any other result, including null, emits
 * nothing and only calls ensureNotNull on this store.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.extensions.ensureNotNull
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import com.jaldavex.fingerprint.FingerprintUseCase
import com.jaldavex.fingerprint.FingerprintUseCase.OnboardingState
import kotlinx.coroutines.CoroutineDispatcher
import reg.jaldavex.sport.core.states.LoginState

class FingerprintLifecycle(
        coroutineDispatcher: CoroutineDispatcher,
        private val fingerprintManager: FingerprintUseCase
) : BaseStore<LoginState>(coroutineDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<LoginState>) {
        super.onEvent(eventEmitter)
        // Onboarding is marked to be handled before subscribing to handledState.
        fingerprintManager.onboardingShown()

        fingerprintManager.handledState
                .subscribe { handleFingerprintResult(eventEmitter, this, it) }
                .addDisposable(this)
    }

    /**
     * The result is nullable; a null or any non-handled value goes to the else branch.
     */
    private fun handleFingerprintResult(eventEmitter: EventEmitter<LoginState>, lifecycle: FingerprintLifecycle, result: OnboardingState?) {
        if (result is OnboardingState.OnboardingHandled) {
            eventEmitter.emit(LoginState.InitialState)
        } else {
            lifecycle.ensureNotNull()
        }
    }
}
