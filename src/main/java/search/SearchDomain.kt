package search

/**
 * Search results kept as two separate lists, events and competitions.
 */
data class SearchDomain(
    val events: List<SportEvent>,
    val competitions: List<SearchCompetition>,
)
