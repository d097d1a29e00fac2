package chart2

import android.graphics.RectF
import app.spacing.ChartModel
import com.patrykandpatrick.vico.core.context.MeasureContext
import scale.AutoScaleUp

/**
 * Calculates the scale we need to apply horizontally to a variable width chart so as the whole chart can be displayed in one screen.
 */
fun MeasureContext.calculateScale(
    horizontalDimensions: ChartModel,
    chartBounds: RectF,
    autoScaleUp: AutoScaleUp
): Float {
    val elementsSumInSpacingUnits = horizontalDimensions.getElementsWidth(chartValuesProvider.getValues().getStep())
    val totalChartWidth = chartBounds.width() - horizontalDimensions.getPadding()
    // Example: bounds 300, padding 20, elements 100 give 280 / 100 = 2.8.
    val maxScale = totalChartWidth / elementsSumInSpacingUnits
    // Content fits: Full auto scale up stretches it, capped at 10 (elements 20 give 14, clamped to
    // 10); otherwise scale stays 1.
    return if (elementsSumInSpacingUnits < totalChartWidth) {
        if (autoScaleUp == AutoScaleUp.Full) maxScale.coerceAtMost(10F) else 1F
    } else if (!isHorizontalScrollEnabled) maxScale else 1F
}

/**
 * Calculates the horizontal start offset from the difference between the content width and [boundsWidth].
 *
 * @see ChartContext.calculateDefaultStartOffset
 */
fun MeasureContext.calculateStartOffset(
    boundsWidth: Float,
    horizontalDimensions: ChartModel,
    chartScreenPadding: Float? = null
): Float {
    // When given, dimensions are scaled by chartScreenPadding before the content width is
    // measured.
    val horizontalDimens =
        if (chartScreenPadding != null) {
            horizontalDimensions.scaled(chartScreenPadding)
        } else {
            horizontalDimensions
        }
    val contentWidth = horizontalDimens.getContentWidth(chartValuesProvider.getValues().getStep())
    val excessWidth = contentWidth - boundsWidth
    val additionalStartOffset = layoutDirectionMultiplier * excessWidth
    // Clamped by sign: never negative when isLtr holds, never positive otherwise.
    return if (isLtr) additionalStartOffset.coerceAtLeast(minimumValue = 0F) else additionalStartOffset.coerceAtMost(maximumValue = 0F)
}

/**
 * Calculates the default horizontal offset for drawing the chart.
 */
fun ChartContext.calculateDefaultStartOffset() = calculateStartOffset(
    boundsWidth = bounds.width(),
    horizontalDimensions = measuringContext
)
