/*
 * Converts an Event to a RoxEvent, keeping its name and params unchanged.
 */
package app.analytics

import analytics7.Event

fun Event.toRoxEvent() = RoxEvent(name, params)
