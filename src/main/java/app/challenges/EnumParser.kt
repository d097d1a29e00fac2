/*
 * Finds the ChallengeEnum whose value exactly equals the receiver string.
 */
package app.challenges

import app.errorhandling.reportError
import com.jaldavex.sdk.extension.IllegalEnumValueException

fun String.parse(): ChallengeEnum? {
    val result = ChallengeEnum.values().firstOrNull { this == it.value }
    // An unmatched string is passed to reportError as an IllegalEnumValueException and yields null
    // rather than being thrown.
    if (result == null) {
        val exception = IllegalEnumValueException("Unkown value -> $this without default value")
        reportError(exception)
        return null
    } else {
        return result
    }
}
