/*
 * A closed set of singleton states; each is an object, so equality is identity and a when over
 * them can be exhaustive without an else branch.
 */
package reg.jaldavex.sport.core.states

sealed class CoreState {
    /**
     * Uses the runtime class's simple name, so each object prints as its declared name, such as
     * ReadyState, instead of the default name with a hash.
     */
    override fun toString(): String = this.javaClass.simpleName

    object ResumedState : CoreState()

    object ReadyState : CoreState()

    object LoggedOutState : CoreState()

    object DeeplinkState : CoreState()

    object HandledState : CoreState()

    object ErrorState : CoreState()

    object LoginFailedState : CoreState()

    object FingerprintState : CoreState()

    object FingerprintSuccessState : CoreState()

    object DigestState : CoreState()

    object DigestUpdatedState : CoreState()

    object LoadingState : CoreState()
}
