package app.jalvedor.mapping

import app.event.EventDomain
import filter.AllFilter
import filter.ItemFilter as Filter
import filter.ItemFilterUi as FilterOption

/**
 * Builds the filter list for an event: the all-filter first, then one option per subcategory, with
 * the one matching the current filter marked selected.
 */
fun EventDomain.toFilterOptions(currentFilter: Filter): List<Filter> {
    // Null subcategories leave only the all-filter. Ids are compared as strings, and missing names
    // become empty.
    val subfilters = subCategories?.map {
        FilterOption(it.id.toString(), it.name.orEmpty(), isSelected = currentFilter.id == it.id.toString())
    }.orEmpty()

    val filterList = mutableListOf<Filter>(
        AllFilter(isSelected = currentFilter is AllFilter)
    )

    filterList.addAll(subfilters)

    return filterList
}
