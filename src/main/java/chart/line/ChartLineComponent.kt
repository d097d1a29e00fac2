/*
 * Holds the settings for drawing a chart line: color, thickness, cap, dash, an optional fill
 * shader, how data labels are shown and formatted, and a point connector. From these it builds an
 * anti-aliased stroke Paint and a separate fill Paint.
 */
package chart.line

import android.graphics.Color
import android.graphics.Paint
import com.patrykandpatrick.vico.core.component.Component
import chart.FixedLayerWidth
import chart.format.ChartValueFormatter
import chart.format.DecimalFormatValueFormatter
import chart.shader.ShaderProvider
import com.patrykandpatrick.vico.core.component.text.VerticalPosition
import com.patrykandpatrick.vico.core.component.text.TextComponent

public open class ChartLineComponent(
    color: Int = Color.LTGRAY,
    public var thickness: Float = 2f,
    private var fill: ShaderProvider? = null,
    public var lineCap: Paint.Cap = Paint.Cap.ROUND,
    public var dashEffect: Component? = null,
    public var dashOffset: Float = 16f,
    private var dataLabelTextComponent: TextComponent? = null,
    private var dataLabelVerticalPosition: VerticalPosition = VerticalPosition.Top,
    private var dataLabelValueFormatter: ChartValueFormatter = DecimalFormatValueFormatter(),
    private var dataLabelRotationDegrees: Float = 0.0f,
    private var pointConnector: PointConnector = FixedLayerWidth(),
) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.color = color
        strokeCap = lineCap
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reads and writes of strokeCap go straight to linePaint. lineCap is copied into the paint
     * only once, at construction, so later assignments to lineCap do not reach linePaint.
     */
    private var strokeCap by linePaint::strokeCap

    /**
     * Any pointConnector, including the default FixedLayerWidth, must be a subtype of this
     * interface.
     */
    public interface PointConnector
}
