package search.analytics

/**
 * The search input screen, which the search analytics events are built for.
 */
object SearchInputScreen
