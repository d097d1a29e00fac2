/*
 * Stored form of an A/B test, whose experience may be absent.
 */
package app.rox

data class RoxAbTestStorage(
    val name: String,
    val experience: String?,
)
