package betting4

import kotlin.time.Duration

/**
 * Equality, hash and text delegate to the wrapped Duration, so equal durations compare equal.
 */
class Duration2(val rawValue: Duration) {
    override fun equals(other: Any?): Boolean {
        return other is Duration2 && rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue.toString()
    }
}
