package inappmessage

/**
 * Progress of one step of the welcome-offer journey.
 */
enum class ProgressStatus {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED
}
