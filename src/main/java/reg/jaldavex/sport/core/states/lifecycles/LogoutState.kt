/*
 * Uses a forced balance refresh to decide the next login state. The subscription is registered
 * with this store through addDisposable, and each of its two callbacks ends by emitting a state.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import balance.BalanceManager
import com.jaldavex.feature.login.domain.usecase.LoginUseCase
import error.logging.ErrorReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import reg.jaldavex.sport.core.states.LoginState

/**
 * Fetches a fresh balance. On success the state moves to ValidatedState. On error it reports the error,
 * runs login(), and then moves to DeeplinkState.
 */
class LogoutState(
    coroutineDispatcher: CoroutineDispatcher,
    private val balanceManager: BalanceManager,
    private val logoutUseCase: LoginUseCase,
    private val exceptionLogger: ErrorReporter,
) : BaseStore<LoginState>(coroutineDispatcher) {
    override fun onEvent(eventEmitter: EventEmitter<LoginState>) {
        super.onEvent(eventEmitter)
        // refresh = true asks for a new balance, so the outcome reflects the session as it is now.
        balanceManager.fetchBalance(refresh = true).subscribe(
            { emitLogoutEvent(eventEmitter) },
            {
                onLogoutError(eventEmitter, it)
            },
        ).addDisposable(this)
    }

    private fun emitLogoutEvent(eventEmitter: EventEmitter<LoginState>) {
        eventEmitter.emit(
            LoginState.ValidatedState,
        )
    }

    private fun onLogoutError(
        eventEmitter: EventEmitter<LoginState>,
        error: Throwable,
    ) {
        exceptionLogger.report(error)
        // login() runs in the store's scope, and DeeplinkState is emitted only after it returns;
        // if it throws, no state is emitted.
        scope.launch {
            logoutUseCase.login()
            eventEmitter.emit(LoginState.DeeplinkState)
        }
    }
}
