/*
 * Registers one transform for each of the four event names that TelmeVelAnalytics sends. Each
 * transform copies the event into a RoxEvent through TelmeVelEventMapper, without changing it.
 */
package analytics.telmevel

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent

class TelmeVelTrackingSource : EventMappingSource {
    /**
     * Names must match the event names sent by TelmeVelAnalytics; an event with no matching name
     * gets no handler here.
     */
    private val handlers = mutableListOf(
        EventTransform(name = "cancel_bet_popup_displayed", transform = ::mapCancelPopupDisplayed),
        EventTransform(name = "cancel_bet_popup_cta", transform = ::mapCancelPopupCta),
        EventTransform(name = "error_displayed", transform = ::mapErrorDisplayed),
        EventTransform(name = "accepted_cancel_bet", transform = ::mapAcceptedTelmeVel),
    )

    override fun eventTransforms(): MutableList<EventTransform> {
        // Returns the stored list itself, so any change a caller makes to it also changes the
        // transforms this source exposes.
        return handlers
    }

    private fun mapCancelPopupDisplayed(event: Event): RoxEvent {
        return TelmeVelEventMapper.mapEvent(event)
    }

    private fun mapCancelPopupCta(event: Event): RoxEvent {
        return TelmeVelEventMapper.mapEvent(event)
    }

    private fun mapErrorDisplayed(event: Event): RoxEvent {
        return TelmeVelEventMapper.mapEvent(event)
    }

    private fun mapAcceptedTelmeVel(event: Event): RoxEvent {
        return TelmeVelEventMapper.mapEvent(event)
    }
}
