/*
 * Turns each validated login info from the authentication events flow into a login attempt. When
 * the attempt succeeds, it saves the tokens and account details and moves the machine to
 * AutoLoginState. A failure is only reported, so the state stays where it is and keeps listening
 * for the next emission.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.errorhandling.ErrorReporter
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import com.jaldavex.core.authentication.domain.usecase.LoginUseCase
import com.jaldavex.core.authentication.domain.usecase.SaveLoginInfoUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginValidatedInfoUseCase
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import reg.jaldavex.sport.core.states.CoreState
import reg.jaldavex.sport.core.states.LoginState
import reg.jaldavex.sport.core.states.LoginStateException

class LoginAuthenticationState(
    coroutineDispatcher: CoroutineDispatcher,
    private val observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase,
    private val setLoginAuthenticationTokenUseCase: LoginUseCase,
    private val saveAuthenticationLoginInfoUseCase: SaveLoginInfoUseCase,
) : BaseStore<LoginState>(coroutineDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<LoginState>) {
        super.onEvent(eventEmitter)
        // UNDISPATCHED runs the coroutine in the calling thread up to its first suspension, so
        // collection has already started when onEvent returns instead of waiting for a dispatch.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Emissions are handled one at a time: the next info is only taken once this login,
            // save and emit have finished.
            observeLoginValidatedInfoUseCase.authenticationEvents().collect { info ->
                val result =
                    setLoginAuthenticationTokenUseCase
                        .login(
                            info.accessToken,
                            info.refreshToken,
                        )

                result
                    .onSuccess {
                        // Saving happens only inside onSuccess, so tokens rejected by login are
                        // never saved.
                        saveAuthenticationLoginInfoUseCase.saveLoginInfo(
                            info.accessToken,
                            info.refreshToken,
                            info.isRestrictedAccess,
                            info.lastLoginDate,
                            info.userId,
                        )
                        eventEmitter.emit(LoginState.AutoLoginState)
                    }.onFailure {
                        // No state is emitted on failure; LoggedOutState only labels the reported
                        // exception.
                        ErrorReporter.report(LoginStateException(CoreState.LoggedOutState, it.message))
                    }
            }
        }
    }
}
