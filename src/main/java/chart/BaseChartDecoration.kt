/*
 * Base chart layer that draws in two passes. drawChart draws background decorations and subclass
 * content inside bounds widened by insets. drawMarkerLayer draws foreground decorations and then
 * markers. drawChart clears and recomputes the horizontal insets before clipping, so each pass
 * clips with insets measured for that pass. Decorations and markers live in private collections
 * filled through setDecorations and setMarkers.
 */
package chart

import android.graphics.RectF
import app.chart.insets.MutableInsets
import app.dimensions.InsetsSetter
import chart.drawing.addAll
import chart.drawing.findSeriesByValue
import chart.drawing.putAll
import chart2.ChartContext
import chartvalues.ChartValues
import com.patrykandpatrick.vico.core.entry.ChartEntryModel

public abstract class BaseChartDecoration : ChartLayer<ChartEntryModel>, InsetsSetter {

    private val decorations = mutableListOf<Decoration>()
    private val insets = MutableInsets()

    public open var chartValues: ChartValues? = null

    public open val minimumX: Float? = null

    public open val maximumX: Float? = null

    public open val minimumY: Float? = null

    public open val maximumY: Float? = null

    /**
     * Keyed by x position. markerValues is a view of this map's values, so markers added later by
     * setMarkers appear in it.
     */
    private val markers = HashMap<Float, Marker>()

    override val markerValues: Collection<Marker> = markers.values

    override val bounds: RectF = RectF()

    public open fun setDecorations(decorations: List<Decoration>) {
        addAll(this.decorations, decorations)
    }

    public open fun setMarkers(markers: Map<Float, Marker>) {
        putAll(this.markers, markers)
    }

    override fun drawChart(context: ChartContext, model: ChartEntryModel) {
        drawChartModel(context, model)
    }

    override fun drawMarkerLayer(context: ChartContext, model: ChartEntryModel) {
        drawMarkers(context, model)
    }

    protected abstract fun drawContent(context: ChartContext, model: ChartEntryModel)

    protected open fun drawClipped(context: ChartContext, model: ChartEntryModel) {
        with(context.canvas) {
            // The insets widen the clip beyond bounds; for example, bounds.left 10 with a start
            // inset of 4 gives a clip starting at 6. Start and end are chosen by the layout
            // direction through isLtr.
            val start = bounds.left - insets.getStart(context.isLtr)
            val top = bounds.top - insets.top
            val end = bounds.right + insets.getEnd(context.isLtr)
            val bottom = bounds.bottom + insets.bottom
            // save and restoreToCount keep this clip from affecting later drawing on the same
            // canvas.
            val restoreCount = save()
            clipRect(start, top, end, bottom)
            drawBackgroundDecorations(context)
            // When model.entries is empty, only the background decorations are drawn.
            if (model.entries.isNotEmpty()) {
                drawContent(context, model)
            }
            restoreToCount(restoreCount)
        }
    }

    protected fun drawBackgroundDecorations(context: ChartContext) {
        decorations.forEach { it.drawBehind(context, bounds) }
    }

    protected fun drawForegroundDecorations(context: ChartContext) {
        decorations.forEach { it.drawOver(context, bounds) }
    }

    protected fun drawMarkers(context: ChartContext, model: ChartEntryModel) {
        with(context.canvas) {
            val start = bounds.left
            val end = bounds.right
            // Vertically the clip spans the whole canvas, from 0 to its height, not the bounds
            // plus insets used in drawClipped.
            val bottom = height.toFloat()
            val restoreCount = save()
            clipRect(start, 0f, end, bottom)
            drawForegroundDecorations(context)
            // Restored before the markers are drawn, so the markers are not clipped to the
            // horizontal bounds.
            restoreToCount(restoreCount)
            // A marker is drawn only where entries are found at its x position.
            markers.forEach { (x, marker) ->
                findSeriesByValue(entryLocations, x)?.let { entries ->
                    marker.draw(context, bounds, entries, context.markerFound())
                }
            }
        }
    }

    private fun drawChartModel(context: ChartContext, model: ChartEntryModel) {
        // Cleared first so that inset values from an earlier pass don't carry into this one.
        insets.clear()
        getHorizontalInsets(context, insets, context.measuringContext)
        drawClipped(context, model)
    }
}
