/*
 * Returns a random UUID string, with a new one on each call.
 */
package app.consent3

import java.util.UUID

object IdGenerator {
    fun newId(): String {
        return UUID.randomUUID().toString()
    }
}
