/*
 * Action value holding a tapped card's event id; equality and hashing depend only on that id, so
 * two separately built actions for the same event compare equal.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events;

public final class ClickOnCard implements PriroRoAction {
    private final long eventId;

    public ClickOnCard(long eventId) {
        this.eventId = eventId;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Named in full: inside this class the simple name is PriroRoAction.ClickOnCard.
        if (!(obj instanceof com.jaldavex.offer.competition.ui.regularcompetition.events.ClickOnCard)) {
            return false;
        }
        return this.eventId == ((com.jaldavex.offer.competition.ui.regularcompetition.events.ClickOnCard) obj).eventId;
    }

    public int hashCode() {
        // Long.hashCode gives (int)(id ^ (id >>> 32)), so ids 1 and 4294967296 both hash to 1
        // while staying unequal.
        return Long.hashCode(this.eventId);
    }

    public String toString() {
        return "ClickOnCard(eventId=" + this.eventId + ")";
    }
}
