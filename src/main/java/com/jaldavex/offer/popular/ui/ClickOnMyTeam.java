/*
 * Action holding the event id for a tap on the my-team entry, compared and hashed by that id only.
 */
package com.jaldavex.offer.popular.ui;

public final class ClickOnMyTeam implements PopularAction {
    private final long eventId;

    public ClickOnMyTeam(long eventId) {
        this.eventId = eventId;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickOnMyTeam)) {
            return false;
        }
        return this.eventId == ((ClickOnMyTeam) obj).eventId;
    }

    /**
     * A ClickOnEmptyMarket with the same id gets the same hash, but equals still tells them apart
     * by class.
     */
    public int hashCode() {
        return Long.hashCode(this.eventId);
    }

    public String toString() {
        return "ClickOnMyTeam(eventId=" + this.eventId + ")";
    }
}
