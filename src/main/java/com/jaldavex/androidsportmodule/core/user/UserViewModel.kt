package com.jaldavex.androidsportmodule.core.user

import com.jaldavex.user.SessionManager
import account.SessionState
import io.reactivex.Observable
import javax.inject.Inject

/** The signed-in user as the legacy sport screens follow it: each login or logout is sent on [observeUser]. */
class UserViewModel @Inject constructor(private val sessionManager: SessionManager) {

    /** The current session first, then each change of it. */
    fun observeUser(): Observable<SessionState> = sessionManager.getSessionStream()
}
