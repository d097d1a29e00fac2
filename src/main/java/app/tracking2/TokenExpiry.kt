package app.tracking2

import java.util.Date
import kotlin.math.floor
import token.AccessToken

/**
 * Compares the token's dates with the current time, shifted by [leeway] seconds in each direction.
 */
fun AccessToken.isExpired(leeway: Long): Boolean {
    // A negative leeway throws IllegalArgumentException; zero is accepted and compares against the
    // current second exactly.
    require(leeway >= 0) { "The leeway must be a positive value." }

    val currentDate = Date()
    // Drops milliseconds so the comparison works in whole seconds, e.g. 12_345 ms becomes 12_000
    // ms.
    val currentTimestamp = (floor((currentDate.time / 1000).toDouble()) * 1000).toLong()
    val rightLeewayDate = Date(currentTimestamp + leeway * 1000)
    val leftLeewayDate = Date(currentTimestamp - leeway * 1000)

    // A token without an nbf or exp claim makes that check false; nbf later than now + leeway
    // means not valid yet, exp earlier than now - leeway means expired.
    val isNotBefore = nbf()?.let { rightLeewayDate.before(it) } ?: false
    val isExpired = exp()?.let { leftLeewayDate.after(it) } ?: false

    return isNotBefore || isExpired
}
