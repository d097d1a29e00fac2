/*
 * Turns a competition's card events into sectioned view states: at most one live section, then one
 * section per formatted start date. toViewStates splits the events by the scoreboard live flag and
 * builds every card through the private toCardViewState extension. That extension resets each
 * selection's disabled flag and pairs the event with its earlier card before handing off to
 * MatchCardViewStateConverter. The injected RelativeDateFormatter supplies the date section
 * headers.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import kotlinx.collections.immutable.toPersistentList
import betmode.BetMode
import app.card.CardEvent
import scoreboard.viewstate.RelativeDateFormatter
import pelmevo.BetSelectionMatcher
import app.eventcard.MatchCardViewStateConverter
import app.eventcard2.EventViewState
import javax.inject.Inject
import resources.ConditionsRes
import betting2.TextResource
import betting2.Visibility

/**
 * Holds only its two injected converters and no mutable state, so one instance can be reused for
 * repeated mappings.
 */
class RegularPriroRoMapper @Inject constructor(
    private val eventCardViewStateConverter: MatchCardViewStateConverter,
    private val eventDateFormatter: RelativeDateFormatter
) {

    /**
     * Output order is the live section first, then date sections in the order their first event
     * appears, since groupBy keeps insertion order. A null previousEvents just means no card gets
     * an earlier counterpart.
     */
    fun toViewStates(
        cardEvents: List<CardEvent>,
        previousEvents: List<CardEvent>?,
        toggledSelectionIds: List<String>,
        betMode: BetMode,
        selectionsFromPelmeVo: List<String>
    ): List<CompetitionEventCardViewState> {
        // partition keeps the input order within both lists and puts each event in exactly one of
        // them.
        val (liveEvents, otherEvents) = cardEvents.partition { it.scoreboard.isLive }

        // Live events are shown first under a single header, the rest are grouped by formatted start date
        val liveHeader = liveEvents.takeIf { it.isNotEmpty() }?.let {
            // takeIf yields null when no event is live, so listOfNotNull below adds no live
            // section.
            CompetitionEventCardViewState(
                isLive = true,
                header = Visibility.visibilityOf(
                    TextResource.SingularText(ConditionsRes.liveTitle)
                ),
                eventViewStates = (
                    liveEvents.map { event ->
                        event.toCardViewState(
                            previousEvents = previousEvents,
                            toggledSelectionIds = toggledSelectionIds,
                            betMode = betMode,
                            editSelectionIds = selectionsFromPelmeVo
                        )
                    }
                ).toPersistentList()
            )
        }
        // Non-live events without a date are dropped and appear in no section. Events are grouped
        // by the formatted text, so different dates that format alike share a section. Example: A
        // live, B today, C undated, D today gives [live: A] and [today's label: B, D].
        return listOfNotNull(liveHeader) + otherEvents
            .filter { event ->
                event.scoreboard.event.date != null
            }.groupBy { event ->
                eventDateFormatter.formatRelativeDate(event.scoreboard.event.date!!)
            }.map { (date, events) ->
                CompetitionEventCardViewState(
                    header = Visibility.visibilityOf(
                        TextResource.RawText(date)
                    ),
                    eventViewStates = (
                        events.map { event ->
                            event.toCardViewState(
                                previousEvents = previousEvents,
                                toggledSelectionIds = toggledSelectionIds,
                                betMode = betMode,
                                editSelectionIds = selectionsFromPelmeVo
                            )
                        }
                    ).toPersistentList()
                )
            }
    }

    /**
     * Every selection is disabled when betMode, eventId and editSelectionIds lock the event. The
     * previous card is the first with the same eventId, or null.
     */
    private fun CardEvent.toCardViewState(
        previousEvents: List<CardEvent>?,
        toggledSelectionIds: List<String>,
        betMode: BetMode,
        editSelectionIds: List<String>
    ): EventViewState = eventCardViewStateConverter.toViewState(
        cardEvent = copy(
            marketSelections = marketSelections.map { previousSelection ->
                previousSelection.copy(
                    oddsSelection = previousSelection.oddsSelection.copy(
                        isDisabled = BetSelectionMatcher.matches(
                            betMode,
                            eventId.toString(),
                            editSelectionIds
                        )
                    )
                )
            }
        ),
        otherCardEvent = previousEvents?.find { it.eventId == this.eventId },
        toggledSelectionIds = toggledSelectionIds,
        shouldDisplayScoreboard = false
    )
}
