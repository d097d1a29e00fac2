/*
 * Keeps the current session in a BehaviorRelay that starts as LoggedOut, so new subscribers get
 * the latest value at once. Readers treat a LoggedInSession value as authenticated. setSession
 * publishes new states, and logout runs on a private supervisor scope, clearing authentication
 * only when logged in, then publishing LoggedOut and calling the optional callback.
 */
package com.jaldavex.user

import account.LoggedInSession
import account.LoginEvent
import account.SessionState
import app.extensions.isTrue
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SessionManager(
    private val resetAuthenticatedTokenUseCase: ClearAuthenticationUseCase,
    defaultDispatcher: CoroutineDispatcher
) {
    private val scope = CoroutineScope(defaultDispatcher + SupervisorJob())

    private val sessionRelay = BehaviorRelay.createDefault<SessionState>(LoginEvent.LoggedOut)
    private val refreshRelay = PublishRelay.create<Unit>()

    fun getAuthenticatedSession(): LoggedInSession? = getSession() as? LoggedInSession

    fun getSession() = sessionRelay.value ?: LoginEvent.LoggedOut

    /**
     * Emits only on changes between logged in and not; two LoggedInSession values in a row give a
     * single true.
     */
    fun observeSessionChanges(): Observable<Boolean> =
        sessionRelay.map { it is LoggedInSession }
            .distinctUntilChanged()

    fun getSessionStream(): Observable<SessionState> = sessionRelay

    fun isUserVerified(): Boolean = getAuthenticatedSession()?.user?.isRestrictedAccess.isTrue

    fun isAuthenticated() = getSession() is LoggedInSession

    fun logout(onAfterLogout: (() -> Unit)? = null) {
        // UNDISPATCHED runs the body on the caller's thread up to the first suspension, so the
        // isAuthenticated check sees the state at call time.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            if (isAuthenticated()) {
                resetAuthenticatedTokenUseCase.logout()
            }
            sessionRelay.accept(LoginEvent.LoggedOut)
            onAfterLogout?.invoke()
        }
    }

    fun requestRefresh() = refreshRelay.accept(Unit)

    fun setSession(session: SessionState) = sessionRelay.accept(session)
}
