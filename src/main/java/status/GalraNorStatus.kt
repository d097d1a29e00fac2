package status

/**
 * State of the last bet placement: running, placed, or failed.
 */
enum class GalraNorStatus {
    ONGOING,
    SUCCESS,
    ERROR
}
