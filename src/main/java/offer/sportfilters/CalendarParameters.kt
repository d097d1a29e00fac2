/*
 * Builds the calendar query parameters from the chosen sport filters, turning the "other" choice
 * into every available sport id.
 */
package offer.sportfilters

data class CalendarParameters(
    val selectedIds: List<String>,
    val hasOther: Boolean,
    val withLive: Boolean
) {
    companion object {
        fun create(
            availableFilters: List<SportFilter>,
            selectedFilterIds: List<String>,
            withLive: Boolean
        ): CalendarParameters {
            // Selecting "other" also selects every available sport
            val hasOther = selectedFilterIds.contains("other")
            return CalendarParameters(
                selectedIds = if (hasOther) {
                    // Available ids come first, then the chosen ids deduplicated among themselves;
                    // for example, available [a, b] with chosen [other] gives [a, b, other].
                    availableFilters
                        .map { it.sportId }
                        .plus(selectedFilterIds.toSet())
                } else {
                    selectedFilterIds
                },
                hasOther = hasOther,
                withLive = withLive

            )
        }
    }
}
