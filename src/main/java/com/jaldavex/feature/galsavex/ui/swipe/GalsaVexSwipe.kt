/*
 * Provides a list row that can be swiped left to reveal a delete area behind it, and that is
 * dismissed by a long swipe. GalsaVexSwipe owns two states: a swipeable state with CLOSED, OPEN
 * and EXTENDED anchors, and a visibility state whose exit shrinks the row vertically. SwipeWidget
 * turns the drag offset into a leftward shift of the caller's content and a matching width for the
 * SwipeBackground layer behind it. Settling at EXTENDED or tapping the revealed area hides the
 * row. SwipeAction.Idle.INSTANCE reaches onAction only after the shrink animation has finished.
 */
package com.jaldavex.feature.galsavex.ui.swipe

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.border.BorderOrder
import app.border.drawSegmentedBorder
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import kotlin.math.roundToInt
import resources.IconResources
import app.text.style.Radius
import app.text.style.Spacing
import theme.swipeContentColor
import theme.themeColor102
import theme.themeColor133

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalsaVexSwipe(
    modifier: Modifier = Modifier,
    cornerShape: CornerShape = CornerShape.BOTH_RIGHT_ROUND,
    resetSwipe: Boolean = false,
    isAvailable: Boolean = false,
    acceptDrag: Boolean = false,
    containSnackBar: Boolean = false,
    onAction: (SwipeAction) -> Unit,
    content: @Composable (RowScope.() -> Unit),
) {

    // Starts visible, and setting its target to false is the only way the row is removed. Its
    // currentState stays behind the target until the shrink animation ends.
    val exitAnimationState = remember { MutableTransitionState(true) }
    // Remembered so the swipe position survives recomposition. It starts CLOSED, at offset 0.
    val swipeState = remember { SwipeableState(SwipeState.CLOSED) }

    fun hide() {
        exitAnimationState.targetState = false
    }

    // Remembered so the same lambda reaches both the background row and the delete icon. Each of
    // them only starts the exit animation and does not call onAction directly.
    val onSwipeMenuButtonClick: () -> Unit = remember(exitAnimationState) { { hide() } }

    // Keyed on the flag, so it snaps back only when resetSwipe changes to true. Passing true again
    // without a false in between does not run it again.
    LaunchedEffect(resetSwipe) {
        if (resetSwipe) {
            swipeState.snapTo(SwipeState.CLOSED)
        }
    }

    // Runs each time an animation starts or stops, but acts only once a settle animation has
    // finished on EXTENDED, which turns a long swipe into a dismissal. Settling on OPEN leaves the
    // row in place with the delete area showing.
    LaunchedEffect(swipeState.isAnimationRunning) {
        if (swipeState.currentValue == SwipeState.EXTENDED && !swipeState.isAnimationRunning) {
            hide()
        }
    }

    // Fires only when the exit has completed, because currentState becomes false at the end of the
    // shrink and not when hide is called.
    LaunchedEffect(exitAnimationState.currentState) {
        if (!exitAnimationState.currentState) {
            onAction(SwipeAction.Idle.INSTANCE)
        }
    }

    AnimatedVisibility(
        visibleState = exitAnimationState,
        modifier = modifier,
        exit = shrinkVertically(),
    ) {
        // The caller's content becomes the foreground layer, and SwipeBackground is the layer
        // uncovered behind it.
        SwipeWidget(
            cornerShape = cornerShape,
            swipeState = swipeState,
            isAvailable = isAvailable,
            acceptDrag = acceptDrag,
            containSnackBar = containSnackBar,
            onSwipeMenuButtonClick = onSwipeMenuButtonClick,
            canSwipeRight = {
                SwipeBackground(
                    cornerShape = cornerShape,
                    onSwipeMenuButtonClick = onSwipeMenuButtonClick,
                )
            },
            canSwipeLeft = content,
        )
    }
}

@Composable
private fun SwipeBackground(
    cornerShape: CornerShape,
    onSwipeMenuButtonClick: () -> Unit,
) {
    androidx.compose.foundation.layout.Box (
        contentAlignment = Alignment.CenterStart,
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colors.themeColor102(),
                shape = cornerShape.shape,
            ),
    ) {
        // Tapping the icon runs the same hide as tapping anywhere in the revealed area.
        IconButton(
            IconButtonViewState(
                IconButtonSpecs(
                    IconResources.delete,
                    IconButtonType.GHOST_TERTIARY_ALT,
                    ButtonSize2.LARGE,
                ),
            ),
            onSwipeMenuButtonClick,
            Modifier.padding(horizontal = Spacing.Xlarge.value),
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SwipeWidget(
    cornerShape: CornerShape,
    swipeState: SwipeableState<SwipeState>,
    isAvailable: Boolean = false,
    acceptDrag: Boolean = false,
    containSnackBar: Boolean = false,
    onSwipeMenuButtonClick: () -> Unit,
    canSwipeRight: @Composable RowScope.() -> Unit,
    canSwipeLeft: @Composable RowScope.() -> Unit,
) {
    Box {
        val density = LocalDensity.current
        // Pixel offset at which the row counts as EXTENDED: the screen width scaled by the anchor
        // threshold fraction.
        val anchorWidth = LocalConfiguration.current.screenWidthDp.dp.toPx() * SwipeThreshold.SwipeToDismissAnchorThreshold.value
        val swipeActiveWidth = with(density) { SwipeWidth.DeleteBadgeWidth.getDp().dp.toPx() }

        // Anchor keys are pixel offsets. Because reverseDirection is true below, dragging left
        // raises the offset from 0 toward these values.
        val anchors = mapOf(
            0f to SwipeState.CLOSED,
            swipeActiveWidth to SwipeState.OPEN,
            anchorWidth to SwipeState.EXTENDED,
        )

        // Going from OPEN to EXTENDED needs a longer swipe than the other transitions
        val thresholds = { from: SwipeState, to: SwipeState ->
            if (from == SwipeState.OPEN && to == SwipeState.EXTENDED) {
                // A FractionalThreshold is a fraction of the gap between the two anchors. For
                // example, with OPEN at 200px, EXTENDED at 800px and a fraction of 0.5, a release
                // past 500px settles on EXTENDED.
                FractionalThreshold(SwipeThreshold.LongThreshold.value)
            } else {
                FractionalThreshold(SwipeThreshold.NormalThreshold.value)
            }
        }

        // Height of the foreground row in pixels, written by onGloballyPositioned. It is 0 until
        // the first layout, so the background row has no height on the first frame.
        var contentHeight by remember { mutableStateOf(0) }

        Box(
            modifier = Modifier
                .conditional(isAvailable && acceptDrag) {
                    // Tints the area under both rows only when the row is both available and
                    // accepting a drag.
                    background(color = MaterialTheme.colors.themeColor133())
                }
                .swipeable(
                    state = swipeState,
                    anchors = anchors,
                    orientation = Orientation.Horizontal,
                    reverseDirection = true,
                    thresholds = thresholds,
                ),
        ) {
            // Aligned to the right edge and exactly as wide as the current offset. An offset of
            // 120.6px rounds to 121px, so it fills the gap left by content shifted 121px to the
            // left.
            Row(
                modifier = Modifier
                    .height(with(density) { contentHeight.toDp() })
                    .width(with(density) { swipeState.offset.value.roundToInt().toDp() })
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onSwipeMenuButtonClick),
            ) {
                canSwipeRight()
            }
            // Shifted left by the same rounded offset that sizes the background row, so the two
            // layers never overlap or leave a gap.
            Row(
                modifier = Modifier
                    .offset { IntOffset(-swipeState.offset.value.roundToInt(), 0) }
                    .background(
                        color = MaterialTheme.colors.swipeContentColor(),
                        shape = cornerShape.getAnimatedShape(swipeState.offset.value.roundToInt() > 0),
                    )
                    .conditional(isAvailable && swipeState.offset.value.roundToInt() == 0) {
                        // Drawn only while available and fully closed, so the border vanishes as
                        // soon as a drag moves the row. containSnackBar selects which BorderOrder
                        // is used.
                        drawSegmentedBorder(
                            2.dp,
                            MaterialTheme.colors.themeColor133(),
                            Radius.Large.value,
                            if (containSnackBar) BorderOrder.DrowAllExceptTopBorder else BorderOrder.DrawLeftAndRightBorder,
                        )
                    }
                    .onGloballyPositioned {
                        // Feeds the measured height back to the background row. A change triggers
                        // recomposition, so the background tracks the content's height.
                        contentHeight = it.size.height
                    },
            ) {
                canSwipeLeft()
            }
        }
    }
}
