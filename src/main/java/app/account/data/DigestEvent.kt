package app.account.data

/**
 * Where the login's digest steps stand (the state the digest repository holds and the login state
 * machine follows).
 */
sealed interface DigestEvent {

    /** No digest step is under way: the start, and after each session change. */
    data object Idle : DigestEvent

    /** The step the digest screen shows (the login screen opens it). */
    data class NoneState(val digest: ConsentStep) : DigestEvent

    /** The login answered with this step to complete: the logged-out state machine shows it. */
    data class EndedState(val value: ConsentStep) : DigestEvent

    /** The login is validated: the logged-out state machine authenticates the user. */
    data object PreLiveState : DigestEvent

    /** The digest screen was left with a step not completed: the login attempt ends there. */
    data object LiveState : DigestEvent
}
