/*
 * Contract for a chart layer. It measures insets, updates itself from a measure context and model,
 * and draws its chart and a separate marker layer. It also exposes entry locations keyed by x and
 * its marker values. Updater is reached through boundsProvider: it measures values for a given x
 * range and then applies them to the model.
 */
package chart

import app.animation2.MapPreferences
import app.chart.insets.InsetsCalculator
import app.dimensions.InsetsSetter
import app.spacing.MutableHorizontalDimensions
import chart2.ChartContext
import chartvalues.ChartValuesUpdater
import chartvalues.MutableChartValues
import com.patrykandpatrick.vico.core.context.MeasureContext

public interface ChartLayer<Model> : InsetsSetter, InsetsCalculator {

    public val boundsProvider: UpdaterProvider

    public val entryLocations: Map<Float, Any>

    public val markerValues: Collection<Any>

    public fun drawChart(context: ChartContext, model: Model)

    public fun drawMarkerLayer(context: ChartContext, model: Model)

    public fun update(context: MeasureContext, horizontalDimensions: MutableHorizontalDimensions, model: Model)

    public fun updateMarker(chartValuesUpdater: ChartValuesUpdater, model: Model, xPosition: Float?)

    public interface UpdaterProvider {
        public val updater: Updater
    }

    public abstract class Updater {
        /**
         * A suspend function, so it must be called from a coroutine.
         */
        public abstract suspend fun measureValues(preferences: MapPreferences, xRange: Float): Any

        public abstract fun updateModel(
            chartValues: Any,
            model: Any,
            preferences: MapPreferences,
            xRange: MutableChartValues,
        )
    }
}
