/*
 * Maps an EvleZa domain snapshot plus the current selection codes into one EvleZaViewState. The
 * three injected converters produce the events, header and streaming content. The mapper itself
 * picks the selected filter chip, falls back to the first category, and chooses which empty-state
 * reason to show. Loading is always reported as hidden.
 */
package app.jalvedor.viewstate

import app.evleza.EvleZa
import app.evleza.VirtualCardEvent
import betting2.Visibility
import com.jaldavex.tactics.chips.ChipViewState
import kotlinx.collections.immutable.toPersistentList
import evleza.CategoryEmptyReason
import evleza.CompetitionEmptyReason
import evleza.MatchEmptyReason
import evleza.VirtualChipsViewState
import evleza.EvleZaViewState

class MultipleBetViewStateMapper(
    private val headerViewStateConverter: SportsViewStateConverter,
    private val eventsViewStateConverter: EventsViewStateConverter,
    private val streamingViewStateConverter: MarketViewStateConverter
) {

    fun toViewState(
        domain: EvleZa,
        previousEvents: List<VirtualCardEvent>,
        selectedCategoryCode: String,
        selectedCompetitionCode: String,
        selectedFilterCode: String,
        isLiveButtonEnabled: Boolean,
        isLive: Boolean
    ): EvleZaViewState {
        // previousEvents goes to the converter alongside domain.matches, and the result is turned
        // into a persistent list.
        val events = eventsViewStateConverter.toEventsViewState(
            domain.matches,
            previousEvents
        ).toPersistentList()
        // When the live button is enabled, the streaming view is Gone and the streaming converter
        // is not called at all.
        val streamingViewState = if (isLiveButtonEnabled) {
            Visibility.Gone
        } else {
            Visibility.visibilityOf(
                streamingViewStateConverter.convert(
                    domain.header.sportradarWidgetInfo,
                    isLive
                )
            )
        }

        // indexOfFirst gives -1 when no filter has selectedFilterCode, and the coercion turns that
        // into 0. So with filters A, B, C and code X, the first chip is selected.
        val selectedIndex = domain.filters.indexOfFirst { filter ->
            filter.code == selectedFilterCode
        }.coerceAtLeast(0)
        // An empty filter list passes null to visibilityOf rather than an empty chip row.
        // Otherwise only the chip at selectedIndex is marked selected.
        val filters = Visibility.visibilityOf(
            domain.filters.takeIf { it.isNotEmpty() }
                ?.let { filters ->
                    VirtualChipsViewState(
                        chipViewStates = filters.mapIndexed { index, filter ->
                            ChipViewState(
                                id = filter.code,
                                text = filter.name,
                                selected = index == selectedIndex
                            )
                        },
                        selectedIndex = selectedIndex
                    )
                }
        )
        // An unknown selectedCategoryCode falls back to the first category. category is null only
        // when there are no categories, a case the first empty-state branch already catches.
        val category =
            domain.header.categories.firstOrNull { it.code == selectedCategoryCode }
                ?: domain.header.categories.firstOrNull()

        val header = headerViewStateConverter.toSportsViewState(
            domain.header,
            selectedCategoryCode,
            selectedCompetitionCode
        )
        // The first matching reason wins, so missing widget info (no stream) reports NO_COMPETITIONS
        // even when competitions exist, and NO_MATCHES shows only once categories and competitions
        // are present.
        val emptyViewViewState =
            when {
                domain.header.categories.isEmpty() -> Visibility.Visible(CategoryEmptyReason.NO_CATEGORIES)
                category?.competitions.isNullOrEmpty() || domain.header.sportradarWidgetInfo == null -> Visibility.Visible(CompetitionEmptyReason.NO_COMPETITIONS)
                events.isEmpty() -> Visibility.Visible(MatchEmptyReason.NO_MATCHES)
                else -> Visibility.Gone
            }

        return EvleZaViewState(
            isLoadingVisible = false,
            header = header,
            streamingViewState = streamingViewState,
            showLiveButton = isLiveButtonEnabled,
            marketFilters = filters,
            events = events,
            emptyViewViewState = emptyViewViewState
        )
    }
}
