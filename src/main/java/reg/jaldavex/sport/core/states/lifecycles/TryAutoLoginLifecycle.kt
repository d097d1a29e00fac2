/*
 * Tries an automatic login as soon as the store receives its emitter and routes the outcome into
 * the machine. Success emits AutoLoginState. Failure reports a LoginStateException tagged with
 * ResumedState and the error's message, then emits FingerprintState.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.errorhandling.ErrorReporter
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import com.jaldavex.feature.login.domain.usecase.login.AuthenticatedLoginUseCase
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import reg.jaldavex.sport.core.states.CoreState
import reg.jaldavex.sport.core.states.LoginState
import reg.jaldavex.sport.core.states.LoginStateException

class TryAutoLoginLifecycle(
        coroutineDispatcher: CoroutineDispatcher,
        private val tryAutoLoginUseCase: AuthenticatedLoginUseCase
) : BaseStore<LoginState>(coroutineDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<LoginState>) {
        super.onEvent(eventEmitter)
        // UNDISPATCHED runs the coroutine at once on the calling thread, so authenticate starts
        // before onEvent returns; only code after its first suspension goes through the
        // dispatcher.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {

            tryAutoLoginUseCase.authenticate()
                .onSuccess { eventEmitter.emit(LoginState.AutoLoginState) }
                .onFailure { error ->
                    ErrorReporter.report(LoginStateException(
                            CoreState.ResumedState,
                            error.message.orEmpty()
                    ))
                    // Emitted after the report on every failure; a null error message becomes an
                    // empty string in that report.
                    eventEmitter.emit(LoginState.FingerprintState)
                }
        }
    }
}
