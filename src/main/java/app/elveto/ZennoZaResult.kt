package app.elveto

/**
 * Why a Zennoza ladder call failed. It is a Throwable so that a failure thrown while fetching
 * the ladder keeps its own reason (the repository maps any other throwable to Unknown).
 */
sealed class ZennoZaResult : Exception() {
    /** No ladder, or a ladder without content. */
    data object ZennoZaResultError : ZennoZaResult()

    /** The ladder is not in the state the action needs. */
    data object InvalidState : ZennoZaResult()

    data object Unknown : ZennoZaResult()

    data object ClaimFailed : ZennoZaResult()

    data object ZennoZaResultEmpty : ZennoZaResult()

    data object ZennoZaResultNotStarted : ZennoZaResult()
}
