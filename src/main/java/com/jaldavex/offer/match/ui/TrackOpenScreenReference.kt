/*
 * Function object that forwards each EventDomain to the view model's trackOpenScreen.
 */
package com.jaldavex.offer.match.ui

import app.event.EventDomain

class TrackOpenScreenReference(private val receiver: MatchViewModel) : (EventDomain) -> Unit {
  override fun invoke(p0: EventDomain) {
    receiver.trackOpenScreen(p0)
  }
}
