/*
 * Pairs a sport id, which the calendar selection collects, with its display name.
 */
package offer.sportfilters

data class SportFilter(
    val sportId: String,
    val name: String
)
