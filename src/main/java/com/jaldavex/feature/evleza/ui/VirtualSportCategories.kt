/*
 * Renders virtual sport categories as a horizontally scrollable tab row, driven entirely by the
 * supplied view state. Each category becomes a tab showing an optional icon with an overlay,
 * followed by its name, coloured by whether it is selected. A click does not change the selection
 * here. It only sends a SelectTab action with the category's id and name to onAction, so the
 * highlight and indicator move only when a new view state arrives with a different selectedIndex.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.style.ColorTokens
import designsystem.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles
import resources.IconResources
import com.jaldavex.compose.tab.TabPosition
import com.jaldavex.compose.tab.TabRowDefaults
import com.jaldavex.compose.tab.ScrollableTabRow
import com.jaldavex.compose.tab.TabRowDefaults.tabIndicatorOffset
import evleza.VirtualSportTabsViewState
import app.ui.shape.PercentCornerShape

/**
 * A tab counts as selected only when its position equals selectedIndex. If selectedIndex is out of
 * range, no tab is highlighted, although the indicator still shows.
 */
@Composable
internal fun VirtualSportCategories(
    viewState: VirtualSportTabsViewState,
    onAction: (EvleZaAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Zero edge padding lets the first tab start flush with the row's edge. The empty divider
    // lambda removes any line under the tabs, and the transparent background lets the parent show
    // through.
    ScrollableTabRow(
        selectedTabIndex = viewState.selectedIndex,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        edgePadding = 0.dp,
        indicator = { tabPositions: List<TabPosition> ->
            if (tabPositions.isNotEmpty()) {
                // The emptiness check above prevents indexing with size minus one on an empty
                // list. Clamping keeps a stale index drawable: with 3 tabs and selectedIndex 5,
                // the indicator goes under tab 2, the last one.
                val currentTabPosition = tabPositions[viewState.selectedIndex.coerceAtMost(tabPositions.size - 1)]
                // This is a 2dp bar placed at the chosen tab's position and width through
                // tabIndicatorOffset.
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(currentTabPosition),
                    height = 2.dp,
                    color = ColorTokens.tabIndicator(MaterialTheme.colors)
                )
            }
        },
        divider = {},
        tabs = {
            viewState.categoriesViewState.forEachIndexed { index, category ->
                val selected = index == viewState.selectedIndex
                // The icon and name sit together in one Row inside the icon slot, so the Tab's own
                // text slot stays unused.
                Tab(
                    selected = selected,
                    onClick = {
                        onAction(EvleZaAction.SelectTab(category.id, category.name))
                    },
                    modifier = Modifier,
                    icon = {
                        Row(
                            modifier = Modifier.padding(horizontal = Spacing.Space300.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The colour is resolved once per tab and used only by the name text.
                            val textColor = if (selected) {
                                ColorTokens.selectedTabText(MaterialTheme.colors)
                            } else {
                                ColorTokens.unselectedTabText(MaterialTheme.colors)
                            }
                            // When iconRes is null, neither the icon nor its overlay is drawn, and
                            // only the name appears.
                            category.iconRes?.let { res ->
                                Image(
                                    painter = painterResource(res),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clip(PercentCornerShape(0.8f))
                                        .size(IconSize.Medium.size)
                                )
                                // Overlay drawn over the edge of the category icon
                                Image(
                                    painter = painterResource(IconResources.categoryIconOverlay),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(IconSize.Medium.size)
                                        .offset(-Spacing.Space50.dp)
                                        .clip(CircleShape)
                                )
                            }
                            // The start padding separates the name from the icon, and it still
                            // applies when there is no icon.
                            Text(
                                text = category.name,
                                modifier = Modifier.padding(start = Spacing.Space100.dp),
                                color = textColor,
                                style = TextStyles.textStyle14BbCached()
                            )
                        }
                    }
                )
            }
        }
    )
}
