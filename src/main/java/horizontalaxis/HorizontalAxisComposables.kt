/*
 * Builds a bottom-positioned horizontal axis for a Vico chart in Compose, with each visual part
 * defaulting to the current chart style. The axis object is created once by remember. Every
 * recomposition then copies all eleven arguments onto it, so callers keep one stable instance
 * whose properties follow their latest arguments.
 */
package horizontalaxis

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.compose.axis.axisGuidelineComponent
import com.patrykandpatrick.vico.compose.axis.axisLabelComponent
import com.patrykandpatrick.vico.compose.axis.axisLineComponent
import com.patrykandpatrick.vico.compose.axis.axisTickComponent
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.axis.Axis
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.formatter.DecimalFormatAxisValueFormatter
import com.patrykandpatrick.vico.core.axis.horizontal.HorizontalAxis
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent

/**
 * Passing null for label, line, tick, guideline or titleComponent assigns null to that part. The
 * labelSettings default is remembered, so the same placer is reused across recompositions.
 */
@Composable
public fun rememberBottomAxis(
    label: TextComponent? = axisLabelComponent(),
    line: LineComponent? = axisLineComponent(),
    tick: LineComponent? = axisTickComponent(),
    tickLength: Float = currentChartStyle.axis.axisTickLength.value,
    guideline: LineComponent? = axisGuidelineComponent(),
    scopedContract: AxisValueFormatter<AxisPosition.Horizontal.Bottom> = DecimalFormatAxisValueFormatter(),
    position: Axis.SizeConstraint = Axis.SizeConstraint.Auto(),
    titleComponent: TextComponent? = null,
    title: CharSequence? = null,
    height: Float = currentChartStyle.axis.axisLabelRotationDegrees,
    labelSettings: AxisItemPlacer.Horizontal = remember { AxisItemPlacer.Horizontal.default() },
): HorizontalAxis<AxisPosition.Horizontal.Bottom> =
    remember {
        // remember has no keys, so this builder runs only on the first composition. The apply
        // block below overwrites the defaults it sets.
        HorizontalAxis.Builder<AxisPosition.Horizontal.Bottom>().build<AxisPosition.Horizontal.Bottom>()
    }.apply {
        this.label = label
        axisLine = line
        this.tick = tick
        this.guideline = guideline
        valueFormatter = scopedContract
        tickLengthDp = tickLength
        sizeConstraint = position
        // The height argument sets the label rotation angle, not a size; its default comes from
        // the style's axisLabelRotationDegrees.
        labelRotationDegrees = height
        this.titleComponent = titleComponent
        this.title = title
        itemPlacer = labelSettings
    }
