/*
 * The pager state is the single record of which tab is selected: tabs read it for their selected
 * flag and the indicator offset, taps animate it, and a snapshot flow of its current page drives
 * the selection callback. Both colours come from the view state's activation, and each page's body
 * comes from the caller's page builder.
 */
package com.jaldavex.tactics.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.text.style.TextStyles
import kotlinx.coroutines.launch

/**
 * A row of tabs above a pager of their pages: tapping a tab scrolls to its page, swiping a page
 * selects its tab, and each settled page is reported through [onPageSelect].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabRow(
    viewState: TabRowViewState,
    modifier: Modifier = Modifier,
    onPageCreate: @Composable (TabItem) -> Unit,
    onPageSelect: (TabItem) -> Unit = {},
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    val pages = viewState.pages
    // Returning on an empty list keeps coerceIn below from getting an upper bound of -1, which
    // would throw, and keeps the indicator from indexing an empty list of positions.
    if (pages.isEmpty()) return
    // An initial page outside the list is clamped: with three pages, 5 starts on page 2 and -1
    // starts on page 0.
    val pagerState = rememberPagerState(initialPage = viewState.initialPage.coerceIn(0, pages.lastIndex)) { pages.size }
    val scope = rememberCoroutineScope()
    // Restarts when the pager state or page list changes; the flow emits the current page at start
    // and on each change, and getOrNull drops an index the list no longer has.
    LaunchedEffect(pagerState, pages) {
        snapshotFlow { pagerState.currentPage }.collect { page -> pages.getOrNull(page)?.let(onPageSelect) }
    }
    Column(modifier) {
        androidx.compose.material.TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color.Transparent,
            contentColor = viewState.colorActivation.color,
            indicator = { positions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(positions[pagerState.currentPage]),
                    color = viewState.colorActivation.selectedDividerColor,
                )
            },
        ) {
            pages.forEachIndexed { index, item ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = item.title(), style = TextStyles.textStyle14BbCached) },
                )
            }
        }
        HorizontalPager(state = pagerState, verticalAlignment = verticalAlignment) { page ->
            onPageCreate(pages[page])
        }
    }
}

/**
 * Resource tabs need stringResource, which is why this helper is composable.
 */
@Composable
private fun TabItem.title(): String = when (this) {
    is TabItem.RawTab -> title
    is TabItem.ResourceTab -> stringResource(titleResource)
}
