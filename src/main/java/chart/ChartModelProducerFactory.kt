package chart

import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer

/** Gives the activity dashboard's chart its entry producer (Vico). */
class ChartModelProducerFactory {
    fun create(): ChartEntryModelProducer = ChartEntryModelProducer()
}
