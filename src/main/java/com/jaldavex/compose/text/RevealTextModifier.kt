package com.jaldavex.compose.text

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainWidth
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Lays the child out at its full, unbounded width, reports a width clamped to the constraints,
 * then shifts it by the animated offset and clips the overflow, so a text that is too wide scrolls
 * back and forth.
 */
class RevealTextModifier(
    private val layoutDirection: LayoutDirection,
    private val density: Density,
    private val iterations: Int,
    private val delayMillis: Int,
    private val velocity: Dp,
    private val textHiddenLeft: (Boolean) -> Unit,
    private val textHiddenRight: (Boolean) -> Unit
) : Modifier.Element, LayoutModifier, DrawModifier {
    /**
     * width of the text before it was drawn
     */
    private var contentWidth by mutableStateOf(0)

    /**
     * width of the composable after it's drawn
     */
    private var layoutWidth by mutableStateOf(0)

    /**
     * used to store the current offset
     */
    private val offsetAnimatable = Animatable(0f)

    /**
     * LTR -> 1
     * RTL -> -1
     */
    private val direction = if (layoutDirection == LayoutDirection.Ltr) 1f else -1f

    /**
     * Animation
     * - suspending so that the end of the animation is known to update the hidden state
     *   of the text
     */
    suspend fun animate() {
        // With no iterations the hidden-state callbacks are never called.
        if (iterations <= 0) {
            return
        }

        withContext(IdentityDensity) {
            // Re-emits whenever measure writes new widths; null means the text fits. Content 300
            // in layout 200 gives maxOffset 100.
            snapshotFlow {
                if (contentWidth <= layoutWidth) null
                else (contentWidth - layoutWidth).toFloat()
            }
                .collectLatest { maxOffset ->
                    if (maxOffset == null) {
                        textHiddenLeft(false)
                        textHiddenRight(false)
                        // Text that fits is placed unshifted with neither edge hidden.
                        offsetAnimatable.snapTo(0f)
                        return@collectLatest
                    }

                    val animationSpec = buildTextAnimationSpec(
                        width = maxOffset,
                        delayMillis = delayMillis,
                        velocity = velocity,
                        density = density
                    )

                    // collectLatest cancels the running loop on new widths, so each new value
                    // restarts the scroll from the start.
                    offsetAnimatable.snapTo(0f)
                    try {
                        repeat(iterations) {
                            // One iteration scrolls to the end and back; the callbacks run on
                            // every frame.
                            offsetAnimatable.animateTo(maxOffset, animationSpec) { updateTextHidden(this, maxOffset) }
                            offsetAnimatable.animateTo(0f, animationSpec) { updateTextHidden(this, maxOffset) }
                        }
                    } finally {
                        // Runs on completion and also on cancellation by new widths. The scroll
                        // ends back at 0, where the trailing edge is hidden.
                        if (layoutDirection == LayoutDirection.Ltr) {
                            textHiddenLeft(false)
                            textHiddenRight(true)
                        } else {
                            textHiddenLeft(true)
                            textHiddenRight(false)
                        }
                    }
                }
        }
    }

    /**
     * When the content width is known, update the width of the text and proceed
     * to the placing.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // For the Content estimation, the measurement with a "non-limited" max width constraint is required
        val wrappedMeasurable = measurable.measure(constraints.copy(maxWidth = Int.MAX_VALUE))

        // Store the visible width and the full width of the text
        layoutWidth = constraints.constrainWidth(wrappedMeasurable.width)
        // These state writes are what the snapshotFlow in animate observes.
        contentWidth = wrappedMeasurable.width

        // The offset is read only in the placement block, so each animation frame re-places the
        // child without re-measuring it.
        return layout(layoutWidth, wrappedMeasurable.height) {
            placeWithOffset(wrappedMeasurable, offsetAnimatable.value)
        }
    }

    // region MeasureScope

    private fun Placeable.PlacementScope.placeWithOffset(placeable: Placeable, offset: Float) {
        // LTR moves the content left and RTL moves it right. An offset of 40.4 becomes -40 in LTR.
        placeable.placeWithLayer((-offset * direction).roundToInt(), 0)
    }

    // endregion


    // region DrawModifier

    /**
     * Draws the composable with the scrolling by clipping the [Canvas].
     */
    override fun ContentDrawScope.draw() {
        // Keeps a layoutWidth-wide window over the modifier's own bounds, where the child is
        // already shifted by placement. layoutWidth 200 clips to 0..200.
        val left = 0f
        val right = left + layoutWidth
        val top = 0f
        val bottom = size.height
        val previousSize = this.drawContext.size
        drawContext.canvas.save()
        drawContext.transform.clipRect(left, top, right, bottom, ClipOp.Intersect)
        // finally keeps save and restore balanced if drawContent throws.
        try {
            this.drawContent()
        } finally {
            drawContext.canvas.restore()
            drawContext.size = previousSize
        }
    }

    // endregion

    // region Private methods

    private fun updateTextHidden(animatable: Animatable<Float, AnimationVector1D>, width: Float) {
        // Exact float comparisons, so an edge counts as hidden at every value strictly between 0
        // and the end.
        if (layoutDirection == LayoutDirection.Ltr) {
            textHiddenLeft(animatable.value != 0f)
            textHiddenRight(animatable.value != width)
        } else {
            textHiddenLeft(animatable.value != width)
            textHiddenRight(animatable.value != 0f)
        }
    }

    // endregion
}
