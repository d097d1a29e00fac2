package zennoza

/**
 * The state of a whole Zennoza ladder, as the server sends it (ZennozaDetailsDto.status).
 */
enum class ZennozaStatus {
    OPTED_OUT,
    STARTED,
    PROCESSING,
    READY_TO_CLAIM,
    FINISHED,
    EXPIRED,
}
