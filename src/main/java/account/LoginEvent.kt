package account

/**
 * The session state when nobody is logged in; LoggedInSession is the other one.
 */
sealed class LoginEvent : SessionState() {
    data object LoggedOut : LoginEvent()
}
