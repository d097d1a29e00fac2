/*
 * Supplies default sizes and composables for a tab row: a thin divider, a solid indicator bar, and
 * a modifier that slides and resizes that bar under the current tab. The offset modifier reads
 * left and width from a TabPosition and animates both toward the new values. It then pins the bar
 * to the bottom-start of the full width and shifts it by the animated left edge.
 */
package com.jaldavex.compose.tab

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public object TabRowDefaults {

    private val DividerThickness: Dp = 1.dp

    private val IndicatorHeight: Dp = 2.dp

    public val TabHeight: Dp = 52.dp

    /**
     * The default color follows the ambient content color at 12% alpha, so the divider tints
     * itself to whatever content color is provided around it.
     */
    @Composable
    public fun Divider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerThickness,
        color: Color = LocalContentColor.current.copy(alpha = 0.12f),
    ): Unit = androidx.compose.material.Divider(
        modifier = modifier,
        color = color,
        thickness = thickness
    )

    @Composable
    public fun Indicator(
        modifier: Modifier = Modifier,
        height: Dp = IndicatorHeight,
        color: Color = LocalContentColor.current,
    ) {
        // The caller's modifier comes first, so a width set there by tabIndicatorOffset bounds
        // what fillMaxWidth fills.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .background(color = color)
        )
    }

    public fun Modifier.tabIndicatorOffset(
        currentTabPosition: TabPosition
    ): Modifier = composed(
        inspectorInfo = debugInspectorInfo {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    ) {
        // Width and left use identical 250 ms tweens, so both edges arrive together; moving from
        // left 0/width 100 to left 100/width 80 ends at exactly 100..180.
        val currentTabWidth by animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        val indicatorOffset by animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        // wrapContentSize lets the narrower bar sit at the bottom-left of the full-width slot, and
        // offset then shifts it right by the animated left.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(currentTabWidth)
    }
}
