/*
 * Holds chart models as Compose state and keeps the model that was current before the last change
 * of id. Every update writes a fresh ChartEntryModels, so readers of value recompose.
 */
package app.chart.state

import charts.ChartValuesProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.patrykandpatrick.vico.core.entry.ChartEntryModel

internal class ChartEntryModelState : State<ChartEntryModels> {

    private var previousModel: ChartEntryModel? = null

    private val state: MutableState<ChartEntryModels> = mutableStateOf(ChartEntryModels())

    override val value: ChartEntryModels
        get() = state.value

    private fun setState(value: ChartEntryModels) {
        state.value = value
    }

    fun update(entryModel: ChartEntryModel?, provider: ChartValuesProvider) {
        val current = value.model

        // Only an id change shifts history: updating with a model of the same id, or null over
        // null, keeps the earlier previousModel.
        if (entryModel?.id != current?.id) {
            previousModel = current
        }

        setState(
            ChartEntryModels(
                model = entryModel,
                previousModel = previousModel,
                chartValuesProvider = provider,
            )
        )
    }
}
