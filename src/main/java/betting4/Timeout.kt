/*
 * Wraps a Duration so timeouts compare, hash and print by that duration alone.
 */
package betting4

import kotlin.time.Duration

class Timeout(val rawValue: Duration) {
    override fun equals(other: Any?): Boolean {
        return other is Timeout && rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue.toString()
    }
}
