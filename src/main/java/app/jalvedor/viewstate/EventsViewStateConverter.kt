/*
 * Turns a flat list of virtual events into ordered card sections. Live events all go into one
 * section with a fixed title and no timer. Non-live events are grouped by start date and round
 * name, one section per distinct pair. Each event becomes a card through CardViewStateConverter,
 * paired with the event of the same id from an optional earlier list.
 */
package app.jalvedor.viewstate

import app.evleza.VirtualCardEvent
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.feature.evleza.ui.EvleZaStringIds
import kotlinx.collections.immutable.toPersistentList
import java.util.Date
import evleza.EvleZaEventCardViewState

class EventsViewStateConverter(
    private val eventCardViewStateConverter: CardViewStateConverter
) {

    fun toEventsViewState(
        cardEvents: List<VirtualCardEvent>,
        otherEvents: List<VirtualCardEvent>?
    ): List<EvleZaEventCardViewState> {
        // Events with A live, B and C sharing date d1 and round R1, and D on d2/R2, give live=[A]
        // and nonLive=[B, C, D], each keeping input order.
        val (liveEvents, nonLiveEvents) = cardEvents.partition { it.scoreboard.isLive }

        // With no live events there is no live section at all, not an empty one.
        val liveEventsState = if (liveEvents.isEmpty()) {
            null
        } else {
            EvleZaEventCardViewState(
                isLive = true,
                roundName = Visibility.visibilityOf(TextResource.SingularText(EvleZaStringIds.live_events_title)),
                timerViewState = Visibility.Gone,
                eventViewStates = toCardViewStates(liveEvents, otherEvents)
            )
        }

        // groupBy keeps keys in order of first appearance, so sections follow the order of their
        // first event: [B, C] for d1/R1, then [D] for d2/R2.
        val nonLiveEventsState = nonLiveEvents
            .groupBy {
                // The key is a data class, so events fall into the same group only when both date
                // and roundName are equal, including both being null.
                VirtualEventsListStickyHeader(
                    date = it.scoreboard.event.date,
                    roundName = it.scoreboard.event.roundName
                )
            }
            .map {
                // A null round name or date hides that header part. The timer gets the date as
                // epoch milliseconds.
                EvleZaEventCardViewState(
                    roundName = it.key.roundName?.let { Visibility.visibilityOf(TextResource.RawText(it)) } ?: Visibility.Gone,
                    timerViewState = it.key.date?.let { Visibility.visibilityOf(it.time) } ?: Visibility.Gone,
                    eventViewStates = toCardViewStates(it.value, otherEvents)
                )
            }

        // The live section, when present, always comes first, followed by the non-live sections.
        return listOfNotNull(liveEventsState) + nonLiveEventsState
    }

    /**
     * Each event is matched to the first earlier event with the same eventId, scanning otherEvents
     * linearly. A null list or no match yields null, so no previous markets are used. Every card
     * is built with isHighlighted true.
     */
    private fun toCardViewStates(events: List<VirtualCardEvent>, otherEvents: List<VirtualCardEvent>?) =
        events.map { event ->
            eventCardViewStateConverter.toCardViewState(
                cardEvent = event,
                otherEvent = otherEvents?.firstOrNull { otherEvent ->
                    otherEvent.eventId == event.eventId
                },
                isHighlighted = true
            )
        }.toPersistentList()

    /**
     * Grouping key for non-live sections; both fields may be null.
     */
    data class VirtualEventsListStickyHeader(
        val date: Date?,
        val roundName: String?
    )
}
