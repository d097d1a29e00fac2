package app.account.data

/**
 * Where the login's digest steps stand (the state the digest repository holds and the login state
 * machine follows).
 */
sealed interface DigestEvent {

    /** No digest step is under way: the start, and after each session change. */
    data object NoneState : DigestEvent

    /** The login answered with this step to complete: the digest screen shows it. */
    data class PreLiveState(val digest: ConsentStep) : DigestEvent

    /** The digest steps are done (or skipped): the user goes on in the app. */
    data object LiveState : DigestEvent

    /** The digest screen was left with a step not completed: the login attempt ends there. */
    data object EndedState : DigestEvent
}
