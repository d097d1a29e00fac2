// Stand-in for vico compose's Chart (com.patrykandpatrick.vico:compose, no longer on Maven Central), written from the
// app's one caller, Chart(chart = columnChart(), chartModelProducer, modifier): registers with the vico core producer for
// its models and draws the entries of the latest one as columns in a Canvas, from a zero baseline (negatives below it).
package com.patrykandpatrick.vico.compose.chart

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.patrykandpatrick.vico.compose.chart.column.ColumnChart
import com.patrykandpatrick.vico.core.chart.values.ChartValuesProvider
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.diff.MutableExtraStore
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Draws only the first entry series, as plain columns scaled to the largest absolute value; vico's
 * Chart draws every series and can add axes, markers and scrolling.
 */
@Composable
fun Chart(chart: ColumnChart, chartModelProducer: ChartEntryModelProducer, modifier: Modifier = Modifier) {
    var model by remember(chartModelProducer) { mutableStateOf(chartModelProducer.getModel()) }
    val scope = rememberCoroutineScope()
    DisposableEffect(chartModelProducer) {
        val key = Any()
        // A model update is applied at once with progress 1f, where vico animates the change.
        chartModelProducer.registerForUpdates(
            key = key,
            cancelAnimation = {},
            startAnimation = { transformModel -> scope.launch { transformModel(key, 1f) } },
            getOldModel = { model },
            modelTransformerProvider = null,
            extraStore = MutableExtraStore(),
            updateChartValues = { ChartValuesProvider.Empty },
            onModelCreated = { model = it },
        )
        onDispose { chartModelProducer.unregisterFromUpdates(key) }
    }
    Canvas(modifier) {
        val entries = model?.entries?.firstOrNull().orEmpty()
        val largest = entries.maxOfOrNull { abs(it.y) } ?: 0f
        if (largest == 0f) return@Canvas
        val hasNegative = entries.any { it.y < 0f }
        val baseline = if (hasNegative) size.height / 2 else size.height
        val slot = size.width / entries.size
        entries.forEachIndexed { index, entry ->
            val height = abs(entry.y) / largest * baseline
            drawRect(
                color = if (entry.y < 0f) chart.negativeColor else chart.positiveColor,
                topLeft = Offset(index * slot + slot / 4, if (entry.y < 0f) baseline else baseline - height),
                size = Size(slot / 2, height),
            )
        }
    }
}
