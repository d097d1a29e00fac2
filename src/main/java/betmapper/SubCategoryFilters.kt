package betmapper

import app.event.EventDomain
import filter.AllFilter
import filter.ItemFilter
import filter.ItemFilterUi

/**
 * The filter row of the event: [AllFilter] first, then one entry per sub-category, the one whose id
 * is [selected]'s marked as selected.
 */
fun buildSubCategoryFilters(event: EventDomain, selected: ItemFilter): List<ItemFilter> =
    listOf(AllFilter(isSelected = selected is AllFilter)) +
        event.subCategories.map { subCategory ->
            val id = subCategory.id.orEmpty()
            ItemFilterUi(id = id, label = subCategory.name.orEmpty(), isSelected = selected.id == id)
        }
