/*
 * Renders a competition page as a pull-to-refresh lazy column of event cards, each under a sticky
 * header, with an optional top players carousel next to the first card. CompetitionPage passes a
 * markets filter composable up to its parent through setFiltersComponent and then delegates the
 * list to PriroRoList. PriroRoList walks the card view states in order and emits, for each card, a
 * sticky header and one item per event. For the first card only, it places the carousel before or
 * after that card, depending on whether the card is live. Every user interaction becomes a
 * PriroRoAction passed to onAction.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.feature.topplayers.ui.TopPlayerComponent
import com.jaldavex.tactics.separators.Separator
import betting2.TextResource
import betting2.Visibility
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.backgroundPrimary
import designsystem.textPrimary
import designsystem.textStyle14Eb
import designsystem.textStyle16Bb
import eventcard.ui.EventCardComponent
import app.eventcard2.EventViewState
import compose.text.formattedStringResourceWithPreview
import compose.text.pluralResourceWithPreview
import com.jaldavex.tactics.chips.ChipViewState
import offer.tabbedfilters.TabbedFiltersComponent

/**
 * Builds the filters slot for the parent and shows the event list; the filters are not drawn
 * inside the list itself.
 */
@Composable
fun CompetitionPage(
    viewState: PriroRoViewState,
    listState: LazyListState,
    showBackToTop: Boolean,
    setFiltersComponent: ((@Composable () -> Unit)?) -> Unit,
    onAction: (PriroRoAction) -> Unit,
    onBackToTop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The lambda draws nothing unless marketsFilter is visible. selectedIndex is the first
    // selected chip, or -1 when none is selected, and a tap reports the chip's id as
    // SelectEventFilter.
    val componentFilters: (@Composable () -> Unit)? = {
        viewState.marketsFilter.onVisible<List<ChipViewState>> { marketsFilters ->
            TabbedFiltersComponent(
                filters = marketsFilters,
                selectedIndex = marketsFilters.indexOfFirst { it.selected },
                onFilterClicked = {
                    onAction(PriroRoAction.SelectEventFilter(it.id))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Spacing.Medium.dpValue(),
                        bottom = Spacing.Xxsmall.dpValue(),
                    ),
            )
        }
    }

    // Keyed on the markets filter, so the filters lambda is handed to the parent again whenever
    // the filters change; the parent renders it outside this list.
    LaunchedEffect(viewState.marketsFilter) {
        setFiltersComponent(componentFilters)
    }

    PriroRoList(
        viewState = viewState,
        listState = listState,
        showBackToTop = showBackToTop,
        onAction = onAction,
        onBackToTop = onBackToTop,
        modifier = modifier,
    )
}

/**
 * The opt-in is required by stickyHeader, which the foundation library marks experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PriroRoList(
    viewState: PriroRoViewState,
    listState: LazyListState,
    showBackToTop: Boolean,
    onAction: (PriroRoAction) -> Unit,
    onBackToTop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isRefreshing = viewState.isRefreshing

    val onRefresh = {
        onAction(PriroRoAction.Refresh)
    }

    // The caller's onBackToTop runs first, and only then is BackToTop reported as an action.
    val onBackToTopClick = {
        onBackToTop()
        onAction(PriroRoAction.BackToTop)
    }

    RefreshableLazyColumn(
        modifier = modifier,
        listState = listState,
        contentPadding = PaddingValues(bottom = Spacing.Small.dpValue()),
        refreshing = isRefreshing,
        onRefresh = onRefresh,
        backToTopButtonShown = showBackToTop,
        onBackToTop = onBackToTopClick,
    ) {
        // This empty item holds index 0 ahead of every card, so the first sticky header is never
        // the first entry of the list.
        item {}

        for ((index, cardViewState) in viewState.eventCardViewStates.withIndex()) {
            // Only the first card can host the carousel, before its header when it is not live and
            // after its events when it is.
            val isFirstIndex = index == 0
            // The top players carousel goes before the first card, or after it when that card is live
            if (viewState.topPlayersViewState is Visibility.Visible<*> && isFirstIndex && !cardViewState.isLive) {
                item {
                    // Precondition: the Visible data must be a CompetitionTopPlayersViewState, or
                    // this cast throws at composition time.
                    TopPlayersCarousel(
                        viewState = (viewState.topPlayersViewState as Visibility.Visible<*>).data as CompetitionTopPlayersViewState,
                        onAction = onAction,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Spacing.Small.dpValue()),
                    )
                }
            }

            stickyHeader(contentType = cardViewState) {
                // The modifier order matters. The primary background is drawn inside the
                // horizontal padding before the rounded clip, so it fills the space behind the
                // rounded top corners. The card colour is then drawn only inside the clipped
                // shape.
                CompetitionEventHeader(
                    viewState = cardViewState,
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .padding(horizontal = Spacing.Small.dpValue())
                        .background(MaterialTheme.colors.backgroundPrimary)
                        .clip(
                            RoundedCornerShape(
                                topStart = Radius.Large.dpValue(),
                                topEnd = Radius.Large.dpValue(),
                            ),
                        )
                        .background(cardViewState.backgroundColor),
                )
            }

            // Entries that are not EventViewState are dropped here, and isLast is measured on this
            // filtered list. For example, with three kept events only index 2 counts as last. A
            // card with no kept events shows its header only, with no rounded bottom.
            val eventViewStates = cardViewState.eventViewStates.filterIsInstance<EventViewState>()
            // Keys are event ids and must be unique across the whole column, since a lazy list
            // rejects duplicate keys. The same eventId in two cards would fail.
            itemsIndexed(
                items = eventViewStates,
                key = { _, viewState -> viewState.eventId },
                contentType = { _, eventViewState -> eventViewState },
            ) { index, eventViewState ->
                val isLast = index == eventViewStates.lastIndex
                // Only the last event of a card gets the extra bottom padding, which leaves a gap
                // before the next card's header.
                CompetitionEventItem(
                    viewState = cardViewState,
                    viewStateEventItem = eventViewState,
                    isLast = isLast,
                    onAction = onAction,
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .padding(horizontal = Spacing.Small.dpValue())
                        .conditional(isLast) { padding(bottom = Spacing.Small.dpValue()) },
                )
            }

            // This mirrors the earlier check, with the live case inverted, so the carousel is
            // emitted exactly once when the first card exists.
            if (viewState.topPlayersViewState is Visibility.Visible<*> && isFirstIndex && cardViewState.isLive) {
                // This empty sticky header ends the pinning range of the first card's header. That
                // header then scrolls away instead of staying pinned above the carousel.
                stickyHeader {
                }
                item {
                    TopPlayersCarousel(
                        viewState = (viewState.topPlayersViewState as Visibility.Visible<*>).data as CompetitionTopPlayersViewState,
                        onAction = onAction,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Spacing.Small.dpValue()),
                    )
                }
            }
        }
    }
}

/**
 * Draws nothing when the header is not visible, which leaves the sticky header slot empty.
 */
@Composable
private fun CompetitionEventHeader(
    viewState: CompetitionEventCardViewState,
    modifier: Modifier = Modifier,
) {
    viewState.header.onVisible<TextResource> { header ->
        Column(modifier = modifier) {
            // Singular text is formatted from its arguments, while plural text also picks its form
            // from count. Raw text is used as given, and the preview strings appear only in
            // previews.
            val textHeader =
                when (header) {
                    is TextResource.SingularText -> formattedStringResourceWithPreview(
                        header.id,
                        *header.formatArgs.toTypedArray(),
                        preview = "Aujourd'hui",
                    )

                    is TextResource.PluralText -> pluralResourceWithPreview(
                        header.id,
                        header.count,
                        *header.formatArgs.toTypedArray(),
                        preview = "Demain",
                    )

                    is TextResource.RawText -> header.text
                }

            // The text takes the card's textColor, so it matches the card background drawn behind
            // it.
            Text(
                text = textHeader,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.Small.dpValue()),
                color = viewState.textColor,
                style = textStyle14Eb,
            )
            // The separator type comes from the card, the same one used between its events.
            Separator(
                modifier = Modifier.fillMaxWidth(),
                type = viewState.separatorType,
            )
        }
    }
}

/**
 * Draws one event inside a card and maps the card's callbacks to actions. The last event gets
 * rounded bottom corners, matching the header's rounded top, so a card reads as one block.
 */
@Composable
private fun CompetitionEventItem(
    viewState: CompetitionEventCardViewState,
    viewStateEventItem: EventViewState,
    isLast: Boolean,
    onAction: (PriroRoAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        EventCardComponent(
            viewState = viewStateEventItem,
            onClick = { eventId -> onAction(PriroRoAction.ClickOnCard(eventId)) },
            onOddsClick = { betId, selection ->
                onAction(
                    PriroRoAction.ClickOnOdds(
                        viewStateEventItem.eventId,
                        betId,
                        selection,
                    ),
                )
            },
            onEmptyMarketClick = { eventId ->
                onAction(
                    PriroRoAction.ClickOnEmptyMarket(eventId),
                )
            },
            onSuspendedOddsClick = {
                onAction(
                    PriroRoAction.ClickOnSuspendedOdds,
                )
            },
            onBindStream = { _, _ -> },
            modifier = Modifier.fillMaxWidth(),
            shape = if (isLast) {
                RoundedCornerShape(
                    bottomStart = Radius.Large.dpValue(),
                    bottomEnd = Radius.Large.dpValue(),
                )
            } else {
                RectangleShape
            },
        )
        // Separators appear only between events, so no line is drawn under the rounded bottom of
        // the last one.
        if (!isLast) {
            Separator(
                modifier = Modifier.fillMaxWidth(),
                type = viewState.separatorType,
            )
        }
    }
}

/**
 * Shows a title above a horizontally scrolling row of top player cards.
 */
@Composable
private fun TopPlayersCarousel(
    viewState: CompetitionTopPlayersViewState,
    onAction: (PriroRoAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = viewState.title,
            modifier = Modifier.padding(
                start = Spacing.Small.dpValue(),
                top = Spacing.Small.dpValue(),
                bottom = Spacing.Small.dpValue(),
            ),
            color = MaterialTheme.colors.textPrimary,
            style = textStyle16Bb,
        )
        // The same state drives the row and the snap fling behaviour, so a fling settles on an
        // item boundary.
        val listState = rememberLazyListState()
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("TopPlayerContainer"),
            state = listState,
            contentPadding = PaddingValues(horizontal = Spacing.Small.dpValue()),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.dpValue()),
            flingBehavior = rememberSnapFlingBehavior(listState),
        ) {
            // A card tap reports the player's event id, while an odds tap forwards the id and
            // betId it receives.
            items(viewState.topPlayers) { topPlayer ->
                TopPlayerComponent(
                    viewState = topPlayer,
                    onCardClick = {
                        onAction(ClickOnCard(topPlayer.eventId))
                    },
                    onOddsClick = { id, betId ->
                        onAction(ClickOnOdds(id, betId))
                    },
                    onSuspendedOddsClick = {
                        onAction(PriroRoAction.ClickOnSuspendedOdds)
                    },
                )
            }
        }
    }
}
