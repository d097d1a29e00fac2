/*
 * Holds an event's image and border URLs, either of which may be null.
 */
package app.event

data class EventVisual(
    val imageUrl: String?,
    val borderUrl: String?,
)
