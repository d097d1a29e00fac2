/*
 * Exposes one EventTransform, keyed by selected_top_player_card, whose function converts the
 * analytics Event with toRoxEvent.
 */
package app.topplayer2

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent
import app.analytics.toRoxEvent

class TopPlayerCardHolder :EventMappingSource {

   private val cards: List<EventTransform>  = listOf(
        EventTransform("selected_top_player_card",::toCard)
    )

    private fun toCard(event : Event) : RoxEvent {
        return event.toRoxEvent()
    }


    /**
     * Returns the list built once per holder instance.
     */
    override fun eventTransforms(): List<EventTransform> = cards
}
