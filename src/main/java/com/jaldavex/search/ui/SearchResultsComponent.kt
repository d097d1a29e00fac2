/*
 * Renders search result sections with Compose and passes every user click upward as a SearchEvent
 * through one onAction callback. searchResultsItem is the lazy-list entry point: it puts the whole
 * result list into a single item, or adds the caller's fallback content when the list is empty.
 * SearchResultsComponent wraps each section in its own spaced column and picks a renderer by the
 * section's kind. The competition and event renderers each draw a shared header from the section
 * title, then their rows.
 */
package com.jaldavex.search.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.jaldavex.tactics.separators.Separator
import app.eventcard2.EventViewState
import eventcard.ui.EventCardComponent
import betting2.TextResource
import compose.text.stringResource
import app.text.style.Radius
import app.text.style.Spacing
import theme.textStyle18BbCached
import theme.themeColor036
import theme.themeColor121

/**
 * Shared section title for competitions and events; callers pass a modifier that sets full width
 * and the large top gap.
 */
@Composable
private fun HeaderItem(title: TextResource, modifier: Modifier = Modifier) {
    val titleText = stringResource(title)
    Text(
        modifier = modifier,
        text = titleText,
        style = textStyle18BbCached(),
        color = MaterialTheme.colors.themeColor121,
    )
}

@Composable
fun SearchResultsCompetitionsComponent(
    viewState: SearchResultViewState.Competitions,
    onAction: (SearchEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shape with the large corner radius, used for both background and clipping
    val shape = RoundedCornerShape(Radius.Large.dp)
    val color = MaterialTheme.colors.themeColor036

    // The header is emitted outside the rounded Column, so in the parent's spaced column it is a
    // sibling above the card rather than inside its background.
    HeaderItem(
        title = viewState.titleViewState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Large.dp),
    )

    // background paints the rounded fill, and clip keeps the rows and their click ripples inside
    // the same corners.
    Column(
        modifier
            .background(color, shape)
            .clip(shape),
    ) {
        // Items of any other type are silently dropped, so the separator indexes below count only
        // competition rows.
        val competitionItems = viewState.itemViewStates.filterIsInstance<SearchResultCompetitionViewState>()
        competitionItems.forEachIndexed { index, itemViewState ->
            SearchCompetitionItem(
                modifier = Modifier
                    .clickable { onAction(SearchEvent.ClickOnCompetition(itemViewState.id)) }
                    .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp),
                viewState = itemViewState,
            )
            // Separators go only between rows: with three rows lastIndex is 2, so separators
            // follow rows 0 and 1 only.
            if (index != competitionItems.lastIndex) {
                Separator(Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
private fun SearchResultsEventsComponent(
    viewState: SearchResultViewState.Events,
    onAction: (SearchEvent) -> Unit,
) {
    HeaderItem(
        title = viewState.titleViewState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Large.dp),
    )
    // Non-event items are skipped; an outcome click is reported with this card's eventId plus the
    // selection id and coin location the card passes back.
    viewState.itemViewStates.filterIsInstance<EventViewState>().forEach { itemViewState ->
        EventCardComponent(
            viewState = itemViewState,
            onClick = { eventId -> onAction(ClickOnCard(eventId)) },
            onOddsClick = { selectionId, coinLocation ->
                onAction(
                    ClickOnOutcome(
                        itemViewState.eventId,
                        selectionId,
                        coinLocation,
                    ),
                )
            },
            onEmptyMarketClick = {
                onAction(ClickOnEmptyMarket(it))
            },
            onSuspendedOddsClick = {
                onAction(ClickOnSuspendedOdds)
            },
            // Stream binding is ignored in search results
            onBindStream = { _, _ -> },
        )
    }
}

@Composable
fun SearchResultsComponent(
    viewStates: List<SearchResultViewState>,
    onAction: (SearchEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every section gets its own full-width column built from the same caller modifier, and
    // spacedBy puts a small gap between a section's header and its body.
    viewStates.forEach { state ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
        ) {
            when (state) {
                is SearchResultViewState.Empty -> {
                    // Only the empty state receives an explicit full-width modifier; the other
                    // renderers use their default modifiers.
                    SearchResultEmptyComponent(modifier = Modifier.fillMaxWidth(), viewState = state, onAction = onAction)
                }
                is SearchResultViewState.Competitions -> {
                    SearchResultsCompetitionsComponent(state, onAction)
                }
                is SearchResultViewState.Events -> {
                    SearchResultsEventsComponent(state, onAction)
                }
            }
        }
    }
}

fun LazyListScope.searchResultsItem(
    viewState: SearchResultsViewState,
    onSearchResultAction: (SearchEvent) -> Unit,
    defaultContent: LazyListScope.() -> Unit,
) {
    // With no sections there is nothing to render here, so the caller's default content is added
    // to this same lazy scope instead.
    if (viewState.searchResultItems.isNotEmpty()) {
        // All sections share one lazy item, so they are composed together rather than one item per
        // row.
        item {
            SearchResultsComponent(
                viewStates = viewState.searchResultItems,
                onAction = onSearchResultAction,
            )
        }
    } else {
        defaultContent(this)
    }
}
