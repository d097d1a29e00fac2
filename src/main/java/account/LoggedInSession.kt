package account

import com.jaldavex.user.domain.user.User

/**
 * The session state while a user is logged in; LoginEvent.LoggedOut is the other one.
 */
data class LoggedInSession(val user: User) : SessionState()
