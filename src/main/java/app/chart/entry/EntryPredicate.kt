/*
 * Defines a single-method check that compares a new chart entry model with the previous one, which
 * is null when there is none, and returns a Boolean; the companion object holds ready-made
 * instances.
 */
package app.chart.entry

import com.patrykandpatrick.vico.core.entry.ChartEntryModel

public fun interface EntryPredicate {
    public fun test(
        newEntries: ChartEntryModel,
        oldEntries: ChartEntryModel?,
    ): Boolean

    public companion object {
        // True when the new model has more series than the old one, or else a longer longest series.
        private val maxLengthCheck: EntryPredicate = EntryPredicate { newEntries, oldEntries ->
            if (oldEntries == null) return@EntryPredicate false
            val newSeries = newEntries.entries
            val oldSeries = oldEntries.entries
            if (newSeries.size > oldSeries.size) return@EntryPredicate true
            val newSeriesMaxLength = newSeries.maxOfOrNull { it.size }
            val oldSeriesMaxLength = oldSeries.maxOfOrNull { it.size }
            // This only compares lengths when neither series list is empty; for example, new
            // [[1,2,3]] against old [[1,2]] gives 3 > 2, so true.
            newSeriesMaxLength != null && oldSeriesMaxLength != null &&
                newSeriesMaxLength > oldSeriesMaxLength
        }

        /**
         * Ignores both models and always returns false.
         */
        public val falsePredicate: EntryPredicate = EntryPredicate { _, _ -> false }
    }
}
