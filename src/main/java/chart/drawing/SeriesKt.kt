/*
 * Finds series whose first entry has the target x.
 */
package chart.drawing

import model.SeriesModel.EntryModel

public fun Map<*, List<EntryModel>>.findSeriesByValue(target: Float): List<List<EntryModel>>? =
    mapNotNull {
        // An empty series gives null and is skipped. When nothing matches, the result is null.
        val value = it.value.firstOrNull()?.entry?.x
        if (value == target) it.value else null
    }
        .toList()
        .ifEmpty { null }
