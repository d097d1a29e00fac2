/*
 * Works out the next authentication step by racing four reactive sources: registration state,
 * authentication events, session changes and digest-flow state. Each source drops the events it
 * does not care about and maps the rest to a fixed AuthStep. The four sources are merged, and only
 * the first step emitted is kept. A failure gives LoginNeeded.
 */
package com.jaldavex.feature.register.domain.usecase

import app.account.AuthStep
import app.account.RegistrationState
import app.login.failure.AuthenticationEvent
import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.user.SessionManager
import app.account.data.DigestEvent
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.asObservable

class ObserveRegisterStateUseCase @Inject constructor(
    private val registerManager: RegisterPresenter,
    private val observeAuthenticationEventsUseCase: ObserveLoginUseCase,
    private val userManager: SessionManager,
    private val observeDigestStateUseCase: DigestFlowUseCase
) {

    /**
     * Nothing is subscribed until the returned Single is subscribed, and then merge subscribes to
     * all four sources at once. If every source completes without emitting, firstOrError fails,
     * and that failure also becomes LoginNeeded. If no source ever emits or completes, the Single
     * never finishes.
     */
    fun observeState(): Single<AuthStep> {
        val registerSource = registerManager.stateRelay
            .filter {
                // Only a finished registration that does not yet allow login sends the user to
                // login. Every other registration state is ignored.
                it is RegistrationState.Registered && !it.canLogin
            }
            .map {
                AuthStep.LoginNeeded.INSTANCE
            }
        // The coroutine Flow is bridged into Rx. Only DigestEvent items from the authentication
        // events pass through.
        val loginSource = observeAuthenticationEventsUseCase.observe().filterIsInstance<AuthenticationEvent.DigestEvent>().asObservable()
            .map {
                AuthStep.LoginNeeded.INSTANCE
            }
        // Logged-out emissions are filtered out, so they never end the race. Only a true value
        // yields Success.
        val userSource = userManager.observeSessionChanges()
            .filter { isLogged ->
                isLogged
            }
            .map {
                AuthStep.Success.INSTANCE
            }
        // Of the digest-flow states, only NoneState means a digest is still needed.
        val digestStateSource = observeDigestStateUseCase.digestFlow().asObservable().filter { it is DigestEvent.NoneState }
            .map { AuthStep.DigestNeeded.INSTANCE }

        // The first step reached by any source wins
        return Observable.merge<AuthStep>(
            registerSource,
            loginSource,
            userSource,
            digestStateSource
        ).firstOrError()
            .onErrorReturnItem(AuthStep.LoginNeeded.INSTANCE)
    }

}
