/*
 * Lists the fifteen singleton events that LoginStateMachine pairs with CoreState targets; each one
 * is used by at least one transition there.
 */
package reg.jaldavex.sport.core.states

sealed class LoginState {

    object InitialState : LoginState()
    object UnauthenticatedState : LoginState()

    object AuthenticatedState : LoginState()
    object RegistrationState : LoginState()
    object LogoutState : LoginState()
    object ValidatedState : LoginState()
    object DigestState : LoginState()
    object LoginFormState : LoginState()
    object DigestCheckState : LoginState()
    object FingerprintState : LoginState()
    object ForceLogoutState : LoginState()
    object RestrictedAccessState : LoginState()
    object AutoLoginState : LoginState()
    object GalsaVexState : LoginState()
    object DeeplinkState : LoginState()

    /**
     * Returns the nested object's simple class name, for example InitialState, so events print
     * readably.
     */
    override fun toString(): String {
        return this.javaClass.simpleName
    }
}
