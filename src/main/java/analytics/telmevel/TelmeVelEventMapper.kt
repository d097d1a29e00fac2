/*
 * Copies an Event's name and params unchanged into a RoxEvent.
 */
package analytics.telmevel

import analytics7.Event
import app.analytics.RoxEvent

object TelmeVelEventMapper {
    fun mapEvent(event: Event) =
        RoxEvent(name = event.name, params = event.params)
}
