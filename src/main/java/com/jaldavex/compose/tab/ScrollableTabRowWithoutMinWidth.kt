/*
 * Lays out tabs side by side at their measured widths in a horizontally scrolling row, then draws
 * a divider along its bottom and an indicator over it. The layout pass records each tab's left
 * edge and width in a positions state. A LaunchedEffect keyed on that state and on the selected
 * index scrolls the row.
 */
package com.jaldavex.compose.tab

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.tab.TabRowDefaults.tabIndicatorOffset

/** Where a tab sits in its row: its left edge and its width. */
@Immutable
class TabPosition(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width
}

/**
 * A scrollable row of tabs that, unlike Material's, keeps each tab at its own width (no minimum tab
 * width). The row scrolls to bring the selected tab into view.
 */
@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    edgePadding: Dp = 0.dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions ->
        tabPositions.getOrNull(selectedTabIndex)?.let {
            // With an index outside the tabs, such as -1, the default indicator draws nothing.
            TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(it))
        }
    },
    divider: @Composable () -> Unit = { TabRowDefaults.Divider() },
    tabs: @Composable () -> Unit,
) {
    Surface(modifier = modifier, color = backgroundColor, contentColor = contentColor) {
        val scrollState = rememberScrollState()
        val density = LocalDensity.current
        // Written from the placement block below and read by the scroll effect. It starts empty,
        // so nothing scrolls before the first layout.
        var positions by remember { mutableStateOf(emptyList<TabPosition>()) }

        // Brings the selected tab into view once its position is known.
        LaunchedEffect(selectedTabIndex, positions) {
            positions.getOrNull(selectedTabIndex)?.let { selected ->
                with(density) {
                    // Puts the tab's left edge edgePadding from the row's start, clamped to the
                    // scroll range. A tab at 216.dp with 16.dp padding targets 200.dp, and the
                    // first tab targets 0.
                    val target = (selected.left - edgePadding).roundToPx().coerceIn(0, scrollState.maxValue)
                    scrollState.animateScrollTo(target)
                }
            }
        }

        SubcomposeLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds()
        ) { constraints ->
            val padding = edgePadding.roundToPx()
            // minWidth 0 lets each tab keep its own measured width instead of being stretched.
            val tabPlaceables = subcompose(ScrollableTabRowPart.Tabs, tabs)
                .map { it.measure(constraints.copy(minWidth = 0)) }
            // For example, 16 px padding and tabs 100 and 80 px wide give 16 + 16 + 180 = 212 px.
            // With no tabs, the height below is 0.
            val layoutWidth = padding * 2 + tabPlaceables.sumOf { it.width }
            val layoutHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0

            layout(layoutWidth, layoutHeight) {
                val tabPositions = mutableListOf<TabPosition>()
                var left = padding
                tabPlaceables.forEach {
                    it.placeRelative(left, 0)
                    tabPositions.add(TabPosition(left.toDp(), it.width.toDp()))
                    left += it.width
                }
                // TabPosition has no value equality, so a fresh list never equals the old one.
                // Comparing left and width pairs writes the state only on a real change, which
                // keeps the scroll effect from restarting on every pass.
                if (positions.map { it.left to it.width } != tabPositions.map { it.left to it.width }) {
                    positions = tabPositions
                }

                // The divider is stretched to the full row width and set on the bottom edge.
                subcompose(ScrollableTabRowPart.Divider, divider).forEach {
                    val placeable = it.measure(
                        constraints.copy(minHeight = 0, minWidth = layoutWidth, maxWidth = layoutWidth)
                    )
                    placeable.placeRelative(0, layoutHeight - placeable.height)
                }
                // The indicator fills the whole row from 0,0, so the indicator's own content
                // positions itself within the row.
                subcompose(ScrollableTabRowPart.Indicator) { indicator(tabPositions) }.forEach {
                    it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                }
            }
        }
    }
}
