/*
 * Illegal-state error whose message reads "state -> message".
 */
package reg.jaldavex.sport.core.states

class LoginStateException(loginState: CoreState, message: String) : IllegalStateException("$loginState -> $message")
