/*
 * Shows a floating chat badge image that the user can tap or drag around a padded area near the
 * bottom of the screen. A drag moves a shared offset, clamped so the badge stays inside the area.
 * On release the offset snaps to the left or right edge and the device vibrates. The badge follows
 * that offset through an animation, and the area reports its measured size back so the clamp
 * limits match the current layout.
 */
package com.jaldavex.feature.chat.ui.badge

import android.os.Build
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.jaldavex.compose.conditional
import com.jaldavex.feature.chat.ui.ChatBadgeIcons
import com.jaldavex.feature.chat.ui.chat.composable.triggerVibration
import compose.shadow.shadow
import app.text.style.Spacing
import style.themeColor215
import style.themeColor233
import kotlin.math.roundToInt

/**
 * Held at file level rather than in remember, so the position is shared by every ChatBadge call
 * and kept when the badge leaves composition. It is in pixels from the bottom-end corner, so both
 * coordinates stay at or below zero.
 */
private var dragOffset by mutableStateOf(Offset.Zero)

@Composable
fun ChatBadge(onClick: () -> Unit) {
    val badgeSize = 64.dp

    val context = LocalContext.current

    // Reading the state here makes the composable recompose on each change. The animation then
    // glides toward the new value instead of jumping, both while dragging and on snap.
    val targetOffset = dragOffset
    val animatedOffset by animateOffsetAsState(targetOffset)

    // Filled in pixels by the drag area's onSizeChanged; the clamp and snap limits are derived
    // from it.
    var safeAreaSize by remember { mutableStateOf(Size.Zero) }

    BadgeDragArea(onSizeChanged = { safeAreaSize = it.toSize() }) {
        Badge(
            modifier = Modifier
                .size(badgeSize)
                .align(Alignment.BottomEnd)
                .offset { IntOffset(animatedOffset.x.roundToInt(), animatedOffset.y.roundToInt()) }
                .pointerInput(Unit) {
                    // Taps get their own pointerInput, so tap detection is separate from the drag
                    // handler below.
                    detectTapGestures(
                        onTap = {
                            onClick()
                        }
                    )
                }
                .pointerInput(safeAreaSize) {
                    // Keyed on safeAreaSize, so the drag handler restarts with fresh limits
                    // whenever the area is resized.
                    val badgePixelSize = badgeSize.toPx()
                    detectDragGestures(
                        onDragEnd = {
                            // Snap to the nearest horizontal edge of the drag area
                            val maxX = (badgePixelSize - safeAreaSize.width)
                            val newX = if (dragOffset.x < maxX / 2) maxX else 0f

                            dragOffset = dragOffset.copy(newX)
                            triggerVibration(context)
                        }
                    ) { change, delta ->
                        val newOffset = dragOffset + delta
                        // The lower bound is negative because the badge is anchored at BottomEnd.
                        // With a 400 px wide area and a 160 px badge, x is held between -240 and
                        // 0.
                        dragOffset =
                            Offset(
                                newOffset.x.coerceIn(badgePixelSize - safeAreaSize.width, 0f),
                                newOffset.y.coerceIn(badgePixelSize - safeAreaSize.height, 0f)
                            )
                    }
                }
        )
    }
}

@Composable
private fun BadgeDragArea(
    onSizeChanged: (IntSize) -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Covers the full width and 80% of the height, pinned to the bottom inside the safe-drawing
    // insets and spacing padding.
    Box(
        modifier = Modifier
            .safeDrawingPadding()
            .padding(
                start = Spacing.Space300.size,
                end = Spacing.Space300.size,
                bottom = Spacing.Space500.size
            )
            .wrapContentHeight(Alignment.Bottom)
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
            .onSizeChanged(onSizeChanged),
        content = content
    )
}

@Composable
private fun Badge(modifier: Modifier) {
    // A null description marks the image as decorative for accessibility.
    Image(
        contentDescription = null,
        painter = painterResource(id = ChatBadgeIcons.badge),
        modifier = modifier.conditional(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The block passed to conditional along with the API level P check builds two colored
            // shadows. One is shifted right and up, the other right and down.
            Modifier
                .shadow(
                    color = MaterialTheme.colors.themeColor215,
                    blurRadius = 24.dp,
                    offsetX = 12.dp,
                    offsetY = (-12).dp
                )
                .shadow(
                    color = MaterialTheme.colors.themeColor233,
                    blurRadius = 24.dp,
                    offsetX = 4.dp,
                    offsetY = 12.dp
                )
        }
    )
}
