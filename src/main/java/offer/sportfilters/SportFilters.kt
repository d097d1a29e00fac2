/*
 * Groups the offered sport filters with whether an "other" filter exists.
 */
package offer.sportfilters

data class SportFilters(
    val filters: List<SportFilter>,
    val hasOtherFilter: Boolean
)
