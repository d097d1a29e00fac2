package app.jalvedor.mapping

import app.event.EventDomain
import filter.AllFilter
import filter.Filter
import filter.FilterOption

/**
 * The All filter is always first. Null subcategories leave only the All filter. Ids are compared
 * as strings.
 */
fun EventDomain.toFilterOptions(currentFilter: Filter): List<Filter> {
    val subfilters = subCategories?.map {
        FilterOption(it.id.toString(), it.name.orEmpty(), isSelected = currentFilter.id == it.id.toString())
    }.orEmpty()

    val filterList = mutableListOf<Filter>(
        AllFilter(isSelected = currentFilter is AllFilter, 0)
    )

    filterList.addAll(subfilters)

    return filterList
}
