/*
 * Turns session logins into a restricted-access state for a login state machine and also starts
 * force-logout listening. When onEvent receives an emitter, it subscribes to the session stream,
 * keeps only LoginEvent values and emits RestrictedAccessState for each one. The subscription is
 * registered with this store through addDisposable. The force-logout listener runs in the store's
 * coroutine scope and is not awaited.
 */
package reg.jaldavex.sport.core.states

import account.LoginEvent
import account.SessionState
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import com.jaldavex.feature.login.domain.usecase.ForceLogoutHandler
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

abstract class ForceLogoutLifecycle(
        coroutineDispatcher: CoroutineDispatcher,
        private val userManager: SessionManager,
        private val startListeningForceLogoutUseCase: ForceLogoutHandler
) : BaseStore<LoginState>(coroutineDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<LoginState>) {
        super.onEvent(eventEmitter)

        // SessionState values other than LoginEvent are dropped by the filter and emit nothing.
        userManager.getSessionStream()
                .filter(::isSessionEvent)
                .subscribe { emitLogout(eventEmitter, it) }
                .addDisposable(this)

        scope.launch { startListeningForceLogoutUseCase.onForceLogout() }
    }

    private fun isSessionEvent(sessionState: SessionState): Boolean = sessionState is LoginEvent

    private fun emitLogout(eventEmitter: EventEmitter<LoginState>, sessionState: SessionState) {
        eventEmitter.emit(LoginState.RestrictedAccessState)
    }
}
