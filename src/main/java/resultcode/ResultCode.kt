package resultcode

import responsecode.ResponseCode

/**
 * The my-bets badge value for a status: 1 while the user has ongoing bets, 0 without. A failed call throws, so
 * the caller's runSuspendCatching gives an error and the last count stays.
 */
fun ResponseCode.toResultCode(): Int = when (this) {
    ResponseCode.HAS_CONTENT -> 1
    ResponseCode.NO_CONTENT -> 0
    ResponseCode.FAILURE -> throw IllegalStateException("ongoing bets request failed")
}
