/*
 * Bundles the current chart model, the model before it and the values provider, each defaulting to
 * empty or Default. The extensions below destructure it in that order.
 */
package app.chart.state

import charts.ChartValuesProvider
import com.patrykandpatrick.vico.core.entry.ChartEntryModel

class ChartEntryModels(
    val model: ChartEntryModel? = null,
    val previousModel: ChartEntryModel? = null,
    val chartValuesProvider: ChartValuesProvider = ChartValuesProvider.Default
)

// Destructuring support for ChartEntryModels.
operator fun ChartEntryModels.component1(): ChartEntryModel? = model

operator fun ChartEntryModels.component2(): ChartEntryModel? = previousModel

operator fun ChartEntryModels.component3(): ChartValuesProvider = chartValuesProvider
