package app.promo

/**
 * Why a promo code was refused: checked on the device (empty, too short or long) or answered by
 * the server.
 */
enum class ErrorType {
    NO_VALUE,
    TOO_SHORT,
    TOO_LONG,
    CODE_EXPIRED,
    INVALID_CODE,
    INVALID_HOUR,
    INVALID_DAY,
    CAMPAIGN_NOT_STARTED,
    ALREADY_USED,
    EXCEEDED_LIMIT,
    PRE_REG_ONLY,
    NOT_ELIGIBLE,
    POST_REG_ONLY,
    UNAVAILABLE_CODE,
    UNKNOWN
}
