package status

/**
 * The progress of one step (child mission) of a Zennoza ladder, as the server sends it.
 */
enum class ChildStatus {
    STARTED,
    PROCESSING,
    READY_TO_CLAIM,
    FINISHED,
    EXPIRED,
}
