/*
 * Renders a slider over a list of string values: a tappable label at each end, a Material slider
 * between them, and a floating label above the thumb while it moves. The index and the raw float
 * position are held locally. Drags and end-label taps update both, and a launched effect keyed on
 * the index then reports the new index through onIndexChange, with a haptic tick during drags. The
 * floating label's horizontal position comes from offsetForValue, which scales the value's
 * fraction of the range, given by inverseLerp, across the width left beside the label.
 */
package com.jaldavex.tactics.sliders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.haptics.HapticEffect
import app.haptics.performHaptic
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor010
import app.text.style.themeColor121
import app.text.style.themeColor122
import app.text.style.themeColor126
import app.text.style.themeColor152
import app.text.style.themeColor237
import app.ui.testtag.testTag
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Only read when computing the floating label's vertical offset, together with touchTargetSize.
 */
private val thumbSize: Dp = 10.dp

private val touchTargetSize: Dp = 24.dp

@Composable
public fun Slider(
    viewState: SliderViewState,
    onIndexChange: (newIndex: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    // Shared with the Material slider, so isDragged reflects a drag on the bar; taps on the end
    // labels never register here, so they change the index without a haptic tick.
    val interactionSource = remember { MutableInteractionSource() }
    val isDragged by interactionSource.collectIsDraggedAsState()

    // Keyed on the values, so a view state with other values starts again from its selectedIndex.
    // A new selectedIndex alone does not move the slider: callers hand back what onIndexChange
    // reported, later than the drag that reported it.
    var selectedIndex by remember(viewState.values) { mutableStateOf(viewState.selectedIndex) }
    // Raw position the slider draws, which can sit between stops while the index is rounded, e.g.
    // 2.4 while selectedIndex is 2.
    var selectedValue by remember(viewState.values) { mutableStateOf(selectedIndex.toFloat()) }
    // Starts at 0x0 until the label is first measured, so the first frame positions it with no
    // width or height correction.
    var labelSize by remember { mutableStateOf(IntSize(0, 0)) }
    var labelVisible by remember { mutableStateOf(false) }

    // Also runs once on entering composition, so onIndexChange receives the starting index; with
    // the same index the effect does not restart, so repeated values are not reported twice.
    LaunchedEffect(selectedIndex) {
        if (viewState.withHaptic && isDragged) {
            view.performHaptic(HapticEffect.SLIDER_TICK)
        }
        onIndexChange(selectedIndex)
    }

    Row(
        modifier = modifier.testTag("Slider"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Steps down one index, stopping at 0, and snaps the float position onto that stop so
        // thumb and index agree; rebuilt whenever the view state changes so it reads the current
        // values.
        val decreaseAction =
            remember(viewState) {
                {
                    selectedIndex = maxOf(selectedIndex - 1, 0)
                    selectedValue = selectedIndex.toFloat()
                }
            }
        SliderBound(
            modifier = Modifier.clickable(onClick = decreaseAction).testTag("SliderMin"),
            label = viewState.firstNonBlankValue,
            enabled = viewState.hasMultipleValues,
        )

        BoxWithConstraints(modifier = Modifier.weight(1f)) {
            Slider(
                value = selectedValue,
                onValueChange =
                remember(viewState) {
                    { newValue: Float ->
                        selectedValue = newValue
                        // Rounds to the nearest index, e.g. 2.6 becomes 3; only a change in the
                        // rounded index restarts the effect above.
                        selectedIndex = newValue.roundToInt()
                        // Shown on any movement of the bar and hidden again when the change
                        // finishes.
                        labelVisible = true
                    }
                },
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.Xxsmall.value)
                    .testTag("SliderBar"),
                enabled = viewState.hasMultipleValues,
                valueRange = viewState.valueRange,
                steps = viewState.penultimateIndex,
                onValueChangeFinished =
                remember(viewState) {
                    {
                        // With zero steps the Material slider moves continuously, so on release
                        // the thumb is snapped to the rounded index; otherwise its own steps
                        // already keep it on a stop.
                        if (viewState.penultimateIndex == 0) {
                            selectedValue = selectedIndex.toFloat()
                        }
                        labelVisible = false
                    }
                },
                interactionSource = interactionSource,
                colors =
                SliderDefaults.colors(
                    thumbColor = MaterialTheme.colors.themeColor237,
                    disabledThumbColor = MaterialTheme.colors.themeColor237,
                    activeTrackColor = MaterialTheme.colors.themeColor152,
                    activeTickColor = MaterialTheme.colors.themeColor152,
                    inactiveTrackColor = MaterialTheme.colors.themeColor122,
                    inactiveTickColor = MaterialTheme.colors.themeColor122,
                    disabledActiveTickColor = MaterialTheme.colors.themeColor122,
                    disabledActiveTrackColor = MaterialTheme.colors.themeColor122,
                    disabledInactiveTickColor = MaterialTheme.colors.themeColor122,
                    disabledInactiveTrackColor = MaterialTheme.colors.themeColor122,
                ),
            )

            if (labelVisible) {
                val density = LocalDensity.current
                val offset by
                remember(viewState) {
                    derivedStateOf {
                        // The box's maximum width in dp, converted to whole pixels, is the span
                        // the label travels across.
                        val interval = with(density) { maxWidth.toPx() }.toInt()
                        // For example a range of 0f..4f, value 1f, width 300px and a label 60px
                        // wide gives 0.25 × 240 = 60px; the label's own width is removed so it
                        // stays inside the box at both ends.
                        offsetForValue(selectedValue, viewState.valueRange, interval, labelSize.width)
                    }
                }

                // The shown text caps the index at lastIndex, so a rounded position past the end
                // of values still reads the last entry.
                SliderLabel(
                    modifier =
                    Modifier
                        .width(38.dp)
                        .graphicsLayer {
                            translationX = offset
                            // Raises the label by its measured height, then lowers it by half the
                            // gap between touch target and thumb (7dp) plus Spacing.Xxsmall,
                            // measured from the top of the box.
                            translationY = (((touchTargetSize - thumbSize) / 2) + Spacing.Xxsmall.value).toPx() -
                                labelSize.height
                        }.onSizeChanged { labelSize = it }
                        .testTag("SliderLabel"),
                    label = viewState.values[selectedIndex.coerceAtMost(viewState.values.lastIndex)],
                )
            }
        }

        val increaseAction =
            remember(viewState) {
                {
                    // Steps up one index, capped at the last position in values, and snaps the
                    // float position to match.
                    selectedIndex = minOf(selectedIndex + 1, viewState.values.size - 1)
                    selectedValue = selectedIndex.toFloat()
                }
            }
        SliderBound(
            modifier = Modifier.clickable(onClick = increaseAction).testTag("SliderMax"),
            label = viewState.lastNonBlankValue,
            enabled = viewState.hasMultipleValues,
        )
    }
}

/**
 * Text on a rounded 4dp background; the caller supplies its width and placement through the
 * modifier.
 */
@Composable
private fun SliderLabel(
    modifier: Modifier,
    label: String,
): Unit =
    Text(
        text = label,
        modifier =
        modifier
            .background(color = MaterialTheme.colors.themeColor010, shape = RoundedCornerShape(4.dp))
            .padding(Spacing.Xsmall.value),
        color = MaterialTheme.colors.themeColor126,
        style = TextStyles.TextStyle14FbCached,
        textAlign = TextAlign.Center,
    )

/**
 * When disabled the text is drawn with alpha 0 rather than removed, so its 28dp slot keeps the
 * slider bar's width unchanged.
 */
@Composable
private fun SliderBound(
    modifier: Modifier,
    label: String,
    enabled: Boolean,
): Unit =
    Text(
        text = label,
        modifier =
        modifier
            .width(28.dp)
            .padding(horizontal = Spacing.Xsmall.value)
            .wrapContentWidth()
            .alpha(if (enabled) 1f else 0f),
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.themeColor121,
        style = TextStyles.TextStyle12BbCached,
    )

// Horizontal position of the label so that it follows the thumb across the available width.
private fun offsetForValue(
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    width: Int,
    labelWidth: Int,
): Float = value.coerceIn(range.start, range.endInclusive).inverseLerp(range.start, range.endInclusive) * (width - labelWidth)

/**
 * Gives this value's fraction of start..stop, clamped to 0..1; a zero-length range yields 0
 * instead of dividing by zero, e.g. 3f over 2f..2f returns 0.
 */
private fun Float.inverseLerp(
    start: Float,
    stop: Float,
): Float = ((stop - start).let { if (it == 0f) 0f else (this - start) / it }).coerceIn(0f, 1f)
