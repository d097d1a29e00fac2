package app.duration

import java.util.UUID

/**
 * Makes the unique ids that bet placement requests are sent with.
 */
object UuidGenerator {
    fun randomId(): String = UUID.randomUUID().toString()
}
