/*
 * Wraps one widget id; as a data class, equality and hashing follow it.
 */
package app.sports

data class SimpleWidgetInfo(
    val widgetId: String
)
