package com.jaldavex.compose.surroundingbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * SurroundingBox is a Composable function used to wrap two custom view Composable. The measured width
 * of the surrounded composable is used to draw the surrounding border on the whole component.
 *
 * @param borderViewState Configure the view state of the surrounding border
 * @param modifier Used on the whole composite component
 * @param surroundedContent Composable to be surrounded
 * @param content Surrounding composable
 */
@Composable
fun SurroundingBox(
    borderViewState: BorderViewState,
    modifier: Modifier = Modifier,
    surroundedContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Starts at zero, so the first frame's border uses a zero width until onSizeChanged reports
    // the real size. Writing this state then triggers recomposition with the measured width.
    var surroundedComponentWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    ConstraintLayout(
        modifier = modifier.surroundingBorder(borderViewState, surroundedComponentWidth),
    ) {
        val (surroundedRef, contentRef) = createRefs()
        Box(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(surroundedRef) {
                    // Wrap content keeps the measured width equal to the surrounded composable's
                    // own size.
                    width = Dimension.wrapContent
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    horizontalBias = 0f
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .onSizeChanged { size ->
                    surroundedComponentWidth = with(density) {
                        // Pixels become dp at the current density. For example, 300 px at density
                        // 2.0 gives 150.dp.
                        size.width.toDp()
                    }
                },
        ) { surroundedContent() }
        Box(
            modifier = Modifier
                .constrainAs(contentRef) {
                    // Content starts where the surrounded composable ends
                    start.linkTo(surroundedRef.end)
                    // Linking both top and bottom to the parent centres each box vertically.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        ) { content() }
    }
}
