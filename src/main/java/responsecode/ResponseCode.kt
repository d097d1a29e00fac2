package responsecode

/**
 * What the HTTP status of the ongoing-bets call says: 204 means the user has no ongoing bet, any other 2xx
 * that there are some, anything else that the call failed.
 */
enum class ResponseCode {
    HAS_CONTENT,
    NO_CONTENT,
    FAILURE,
}

fun Int.toResponseCode(): ResponseCode = when (this) {
    204 -> ResponseCode.NO_CONTENT
    in 200..299 -> ResponseCode.HAS_CONTENT
    else -> ResponseCode.FAILURE
}
