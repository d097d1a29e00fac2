/*
 * Action holding the event id of a tapped empty market, with equality and hash from that id alone.
 */
package com.jaldavex.offer.popular.ui;

public final class ClickOnEmptyMarket implements PopularAction {
    private final long eventId;

    public ClickOnEmptyMarket(long eventId) {
        this.eventId = eventId;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A ClickOnCard or ClickOnMyTeam with the same id is still unequal, since the type check
        // runs before the id compare.
        if (!(obj instanceof ClickOnEmptyMarket)) {
            return false;
        }
        return this.eventId == ((ClickOnEmptyMarket) obj).eventId;
    }

    public int hashCode() {
        return Long.hashCode(this.eventId);
    }

    public String toString() {
        return "ClickOnEmptyMarket(eventId=" + this.eventId + ")";
    }
}
