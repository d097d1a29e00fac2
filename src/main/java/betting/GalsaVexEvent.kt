/*
 * Pairs a selection id with whether that selection was added or removed.
 */
package betting

data class GalsaVexEvent(private val selectionId: Long,
                            private val type: EventType
) {
    enum class EventType {
        ADDED,
        REMOVED
    }
}
