/*
 * Result of mapping server state: either available, or blocked with optional text and the affected
 * universes.
 */
package app.serverstate3

sealed class ServerStateResult {
    object AvailableState : ServerStateResult()

    data class KO(
        val display: ServerStateDisplay?,
        val impactedUniverses: List<Universe?>
    ) : ServerStateResult()
}
