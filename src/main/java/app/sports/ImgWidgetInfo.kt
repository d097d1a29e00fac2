/*
 * Holds a required event id and a nullable fight id.
 */
package app.sports

data class ImgWidgetInfo(
    val fightId: String?,
    val eventId: String
)
