/*
 * Shared building blocks for the tutorial steps: a header that puts a progress bar at the top
 * center and a close icon at the top end, helpers that build rounded-rectangle Paths, and Dp/pixel
 * conversions. One Path helper takes an explicit offset and size. The other reads a laid-out
 * element's root position and size, so its Path is in root coordinates and matches only drawing
 * done in that same space. Each radius defaults to zero, which gives square corners.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.progressbar.ProgressBar
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import icons.IconResources
import app.text.style.Spacing
import theme.textPrimaryDefault

@Composable
fun ProgressHeader(
    viewState: BettingTutorialStep,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The header fills the width, sits below the status bar through statusBarsPadding, and adds a
    // Medium top gap; its children are then placed with their own align calls.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = Spacing.Medium.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The bar takes one third of the header width, so a 360 dp header gives a 120 dp bar
        // centered at the top.
        ProgressBar(
            viewState = viewState.progressBar,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(1f / 3f),
        )
        // The close icon is pinned top-end and inset by Medium. Clicks call onCloseClicked, and
        // the Button role reports the icon as a button. The test tag lets UI tests find it.
        Icon(
            painter = painterResource(id = IconResources.close),
            contentDescription = null,
            tint = MaterialTheme.colors.textPrimaryDefault,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = Spacing.Medium.dp)
                .clickable(
                    role = Role.Button,
                    onClick = onCloseClicked,
                )
                .testTag("TutoFirstBetCloseTutorialButton"),
        )
    }
}

/**
 * Named arguments map each left/right parameter onto RoundRect's
 * topLeft/topRight/bottomLeft/bottomRight, so the differing order of the bottom pair does not swap
 * corners.
 */
@Composable
fun createRoundRectPath(
    offset: Offset,
    size: Size,
    leftTopRadius: CornerRadius = CornerRadius.Zero,
    rightTopRadius: CornerRadius = CornerRadius.Zero,
    leftBottomRadius: CornerRadius = CornerRadius.Zero,
    rightBottomRadius: CornerRadius = CornerRadius.Zero,
): Path {
    return Path().apply {
        addRoundRect(
            RoundRect(
                rect = Rect(offset = offset, size = size),
                topLeft = leftTopRadius,
                topRight = rightTopRadius,
                bottomRight = rightBottomRadius,
                bottomLeft = leftBottomRadius,
            )
        )
    }
}

// Rounded rectangle covering the bounds of the given coordinates, positioned in root coordinates.
@Composable
fun createRoundRectPath(
    layoutCoordinates: LayoutCoordinates,
    leftTopRadius: CornerRadius = CornerRadius.Zero,
    rightTopRadius: CornerRadius = CornerRadius.Zero,
    leftBottomRadius: CornerRadius = CornerRadius.Zero,
    rightBottomRadius: CornerRadius = CornerRadius.Zero,
): Path {
    return Path().apply {
        // positionInRoot gives the element's top-left relative to the root layout. An element at
        // (16, 200) px with size 328x48 yields a rect from (16, 200) to (344, 248).
        val position = layoutCoordinates.positionInRoot()
        // The integer pixel size is converted to a float Size so it can build the Rect.
        val layoutSize = layoutCoordinates.size.toSize()
        addRoundRect(
            RoundRect(
                rect = Rect(
                    offset = Offset(position.x, position.y),
                    size = Size(layoutSize.width, layoutSize.height),
                ),
                topLeft = leftTopRadius,
                topRight = rightTopRadius,
                bottomRight = rightBottomRadius,
                bottomLeft = leftBottomRadius,
            )
        )
    }
}

/**
 * The conversion runs inside the Density scope, so 8.dp at density 2.0 returns 16f.
 */
fun dpToPx(dp: Dp, density: Density): Float {
    return with(density) { dp.toPx() }
}

/**
 * The reverse conversion, so 16 px at density 2.0 gives 8.dp.
 */
fun pxToDp(px: Int, density: Density): Dp {
    return with(density) { px.toDp() }
}
